/*
 * Lists MyNewsModel items in the shared classroom row layout and can swap the base adapter's
 * placeholder row for an EmptyViewHolder. getItemViewType maps TYPE_PLACEHOLDER to 1008 only while
 * emptyState is true, and onCreateItemViewHolder turns 1008 into the empty view; every other type
 * gets the normal row holder. A tap on a row opens its link in a web screen.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.user.model.MyNewsModel;

/**
 * School news rows: cover, title and intro; a row opens its link. An empty list shows the empty
 * view once setEmptyState(true).
 */
public class MyNewsSchoolAdapter extends BaseRecyclerAdapter<MyNewsModel> {
    /**
     * Defaults to false, so the base adapter's placeholder type passes through unchanged until
     * setEmptyState(true) is called.
     */
    private boolean emptyState;

    public MyNewsSchoolAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the flag and issues no notify call, so rows already created keep their view type
     * until the list is redrawn.
     */
    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with emptyState true, a position the base reports as TYPE_PLACEHOLDER becomes
        // 1008. With emptyState false, or for any other base type, the base value is returned as
        // it is.
        int type = super.getItemViewType(position);
        // 1008 = empty view
        return type == TYPE_PLACEHOLDER && emptyState ? 1008 : type;
    }

    @Override
    public BaseViewHolder<MyNewsModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Must match the value returned by getItemViewType; any other value falls through to a
        // normal row holder.
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<MyNewsModel> {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvInfo;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.workplace_classroom_item);
        }

        @Override
        public void initView(View view) {
            ivCover = view.findViewById(R.id.iv_cover_big);
            tvTitle = view.findViewById(R.id.tv_title);
            tvInfo = view.findViewById(R.id.tv_info);
        }

        @Override
        public void bindData(MyNewsModel item) {
            ImageLoader.load(item.image, ivCover);
            tvTitle.setText(item.title);
            tvInfo.setText(item.intro);
        }

        @Override
        public void onItemClick(MyNewsModel item) {
            // Rows with no link do nothing on tap, so no web screen is ever opened with an empty
            // URL.
            if (StringUtils.isNotEmpty(item.link)) {
                // The qualified this reaches the outer adapter's context from inside the inner
                // holder.
                ActivityNavigator.startWebUrl(MyNewsSchoolAdapter.this.context, item.link);
            }
        }
    }
}
