/*
 * Turns CollectModel.DataBean rows into list items. onCreateItemViewHolder builds one ViewHolder
 * per item, initView looks up the cover, title and info views, and bindData fills them from image,
 * gg_title and gg_seo_des. The course and shop adapters extend this class and reuse the holder,
 * changing at most the click.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.user.model.CollectModel;

/**
 * Collected rows: cover, title and description.
 */
public class MyCollectionNewsAdapter extends BaseRecyclerAdapter<CollectModel.DataBean> {

    public MyCollectionNewsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<CollectModel.DataBean> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, and no onItemClick is overridden here, so tap
        // handling is left to the base holder.
        return new ViewHolder(parent);
    }

    /**
     * Inner, non-static class, so it is always created through an adapter instance, including from
     * subclasses such as the course adapter.
     */
    public class ViewHolder extends BaseViewHolder<CollectModel.DataBean> {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvInfo;

        public ViewHolder(ViewGroup parent) {
            // Inflates the same workplace_classroom_item layout that MyNewsSchoolAdapter uses, so
            // the three ids looked up below must exist in it.
            super(parent, R.layout.workplace_classroom_item);
        }

        /**
         * bindData writes to these fields, so they must be set before any item is bound.
         */
        @Override
        public void initView(View view) {
            ivCover = view.findViewById(R.id.iv_cover_big);
            tvTitle = view.findViewById(R.id.tv_title);
            tvInfo = view.findViewById(R.id.tv_info);
        }

        @Override
        public void bindData(CollectModel.DataBean item) {
            ImageLoader.load(item.image, ivCover);
            tvTitle.setText(item.gg_title);
            tvInfo.setText(item.gg_seo_des);
        }
    }
}
