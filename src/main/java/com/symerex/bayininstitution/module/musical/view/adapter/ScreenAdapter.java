/*
 * Shows plain string labels in item_pop_list rows through an anonymous holder that only sets the
 * text.
 */
package com.symerex.bayininstitution.module.musical.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;

/**
 * The filter choices of ScreenCommodityDialog, one label a row.
 */
public class ScreenAdapter extends BaseRecyclerAdapter<String> {

    public ScreenAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<String> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Only bindData is overridden, so the text view is looked up again on every bind rather
        // than cached.
        return new BaseViewHolder<String>(parent, R.layout.item_pop_list) {
            @Override
            public void bindData(String label) {
                ((TextView) itemView.findViewById(R.id.item)).setText(label);
            }
        };
    }
}
