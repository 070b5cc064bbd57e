/*
 * Lists collected course entries through BaseRecyclerAdapter, with two placeholder row kinds
 * alongside the data rows. getItemViewType chooses the kind, and onCreateItemViewHolder builds the
 * matching holder. Each data ViewHolder binds its views in initView and fills them in bindData,
 * and a tap opens the workplace detail screen for that entry.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.user.model.CollectModel;

public class MyCollectCourseListAdapter extends BaseRecyclerAdapter<CollectModel.DataBean> {
    private boolean emptyState;

    public MyCollectCourseListAdapter(Context context) {
        super(context);
    }

    // 1008: empty placeholder, 1009: loading placeholder
    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. When emptyState is true the empty row appears even if data
        // exists. Otherwise null or zero-size data gives the loading row, and only non-empty data
        // reaches the base type.
        if (emptyState) {
            return 1008;
        }
        if (getData() == null || getData().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<CollectModel.DataBean> onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Both placeholders are built from the same getContext() result.
        if (viewType == 1008) {
            return new EmptyViewHolder(viewGroup, getContext());

        } else if (viewType == 1009) {
            return new LoadingViewHolder(viewGroup, getContext());

        } else {
            return new ViewHolder(viewGroup);
        }
    }


    public class ViewHolder extends BaseViewHolder<CollectModel.DataBean> {
        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.workplace_classroom_item);
        }

        @Override
        public void bindData(CollectModel.DataBean item) {
            super.bindData(item);
            // Any exception thrown while filling the row, such as a null item, is printed instead
            // of propagating. The row then keeps whatever content it already had.
            try {
                ImageLoader.load(item.image, ivCoverBig);
                tvTitle.setText(item.gg_title);
                tvInfo.setText(item.gg_seo_des);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            // The fields are bound to the inflated row view after the base setup, so bindData can
            // use them.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemClick(CollectModel.DataBean item) {
            super.onItemClick(item);
            // The outer adapter's context is used to start the screen, which receives the entry's
            // title, description and gg_id.
            ActivityNavigator.startWorkplaceDetails(MyCollectCourseListAdapter.this.context, item.gg_title, item.gg_seo_des, item.gg_id);
        }
    }
}
