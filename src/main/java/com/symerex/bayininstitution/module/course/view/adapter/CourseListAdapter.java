/*
 * Feeds a RecyclerView with course rows, or with a single empty or loading placeholder instead of
 * them. getItemViewType picks the row kind from the showEmpty flag and the data size, and
 * onCreateItemViewHolder maps that kind to a holder. Each course ViewHolder fills its cover and
 * texts from a CourserListModel.Model and opens the video detail screen with the item's id on
 * click. The flag is read each time a view type is requested, so a change shows on the next
 * rebind.
 */
package com.symerex.bayininstitution.module.course.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.course.model.CourserListModel;

public class CourseListAdapter extends BaseRecyclerAdapter<CourserListModel.Model> {
    /**
     * When true, every position reports the empty view type, whatever the data holds.
     */
    private boolean showEmpty;

    public void setShowEmpty(boolean isShow){
        this.showEmpty = isShow;
    }

    public CourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // 1008 = empty view, 1009 = loading view
        if (showEmpty){
            return 1008;
        }
        if (getData() == null || getData().size() == 0) {
            return 1009;
        }
        // Only reached with showEmpty false and at least one item, which leaves the choice to the
        // base adapter.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<CourserListModel.Model> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            // Any type other than the two placeholder codes is treated as a course row.
            return new ViewHolder(parent);
        }
    }

    public class ViewHolder extends BaseViewHolder<CourserListModel.Model> {

        @BindView(R.id.iv_cover_big)
        RoundedImageView ivCoverBig;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.rl_cover_big)
        RelativeLayout rlCoverBig;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.course_list_item);
        }

        @Override
        public void bindData(final CourserListModel.Model data) {
            super.bindData(data);
            // An exception thrown while filling the row is printed and skips the remaining setText
            // calls, so those views keep what they showed before.
            try {
                ImageLoader.load(data.image,ivCoverBig);
                tvTitle.setText(data.title);
                // t_title and ins_title are joined by two spaces when t_title is non-empty, so "A"
                // and "B" give "A  B". Otherwise only ins_title is shown.
                if (StringUtils.isNotEmpty(data.t_title)) {
                    tvName.setText(data.t_title + "  " + data.ins_title);
                } else {
                    tvName.setText(data.ins_title);
                }
                // Empty page_view and total_num fall back to a literal zero in their labels
                // instead of a blank number.
                if (StringUtils.isNotEmpty(data.page_view)) {
                    tvTip.setText(data.page_view + "人 学习");
                } else {
                    tvTip.setText("0人 学习");
                }
                if (StringUtils.isNotEmpty(data.total_num)) {
                    tvNumber.setText("共" + data.total_num + "课");
                } else {
                    tvNumber.setText("共0课");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            // Fills the @BindView fields from the inflated item view. bindData relies on these
            // being set.
            ButterKnife.bind(this, view);
        }

        @Override
        public void onItemClick(CourserListModel.Model data) {
            super.onItemClick(data);
            // Uses the outer adapter's context to start the detail screen.
            ActivityNavigator.startVideoDetail(CourseListAdapter.this.context,data.id);
        }
    }
}
