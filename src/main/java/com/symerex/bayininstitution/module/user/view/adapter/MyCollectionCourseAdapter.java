/*
 * Reuses the collected-row layout and binding of MyCollectionNewsAdapter and changes only what a
 * tap does. Each row's holder is an anonymous subclass whose click opens the school details screen
 * for the row's ins_id.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.user.model.CollectModel;

/**
 * Collected schools (type 4): the collected rows, each opening its school.
 */
public class MyCollectionCourseAdapter extends MyCollectionNewsAdapter {

    public MyCollectionCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CollectModel.DataBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass keeps initView and bindData from ViewHolder, so cover, title and
        // description bind exactly as in the parent adapter.
        return new ViewHolder(parent) {
            @Override
            public void onItemClick(CollectModel.DataBean item) {
                ActivityNavigator.startSchoolDetails(context, item.ins_id);
            }
        };
    }
}
