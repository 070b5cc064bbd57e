/*
 * Adapts school search results to rows built by BaseRecyclerAdapter and adds two placeholder row
 * types. Once the owner calls showEmptyView(true), rows are created as the empty placeholder. With
 * no data and no empty flag, they are created as the loading one. Real rows show the image, title,
 * address and tags, and a tap opens the detail screen chosen by the middle flag given at
 * construction.
 */
package com.symerex.bayininstitution.module.school.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;
import com.symerex.bayininstitution.module.school.view.activity.MiddleSchoolDetailActivity;

/**
 * School rows (image, title, address, tags). A tap opens the middle school detail when built with
 * middle set, else the school detail. Empty and loading placeholders use view types 1008 and 1009.
 */
public class SchoolListAdapter extends BaseRecyclerAdapter<SchoolListModel> {
    /**
     * Set once at construction; picks which detail screen a tap opens.
     */
    private final boolean middle;
    /**
     * false until the owner first calls showEmptyView, so the list starts out in loading mode.
     */
    private boolean showEmpty;

    public SchoolListAdapter(Context context, boolean middle) {
        super(context);
        this.middle = middle;
    }

    public void showEmptyView(boolean show) {
        this.showEmpty = show;
    }

    /**
     * The checks run in order: the empty flag wins over loading, and the base type applies only
     * when there is data and no flag.
     */
    @Override
    public int getItemViewType(int position) {
        // The flag is not tied to the data, so it applies to every position until showEmptyView is
        // called again.
        if (showEmpty) {
            return 1008;
        }
        if (getData().size() == 0) {
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<SchoolListModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any other type, including those from the base adapter, becomes a school row.
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<SchoolListModel> {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvAddress;
        TextView tvTags;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.school_list_item);
        }

        @Override
        public void initView(View view) {
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvAddress = view.findViewById(R.id.tv_address);
            tvTags = view.findViewById(R.id.tv_tags);
        }

        @Override
        public void bindData(SchoolListModel school) {
            ImageLoader.load(school.image, ivImage);
            tvTitle.setText(school.title);
            tvAddress.setText(school.address);
            // Commas in the tag list become bars, so "piano,violin" shows "piano | violin"; empty
            // or null tags show nothing.
            tvTags.setText(StringUtils.isEmpty(school.institutiontags) ? "" : school.institutiontags.replace(",", " | "));
        }

        @Override
        public void onItemClick(SchoolListModel school) {
            // The middle detail is started here with the id as the "id" extra; the other path goes
            // through ActivityNavigator.
            if (middle) {
                Intent intent = new Intent(context, MiddleSchoolDetailActivity.class);
                intent.putExtra("id", school.id);
                context.startActivity(intent);
            } else {
                ActivityNavigator.startSchoolDetails(context, school.id);
            }
        }
    }
}
