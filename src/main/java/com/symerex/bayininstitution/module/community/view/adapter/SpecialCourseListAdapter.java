/*
 * Shows special courses in a RecyclerView built on BaseRecyclerAdapter, which supplies the data
 * list and the context. getItemViewType switches to an empty or a loading placeholder depending on
 * state, and onCreateItemViewHolder maps those types to holders. Regular rows use the inner
 * ViewHolder, which shows the title, thumbnail, a lock or play icon and the course name with
 * teacher and school. Clicking a row starts the course only when the course is open. setShowEmpty
 * does not notify the adapter, so the caller must trigger a refresh for the new state to appear.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.community.model.SpecialCourseModel;

public class SpecialCourseListAdapter extends BaseRecyclerAdapter<SpecialCourseModel> {
    /**
     * While this flag is true, every position reports the empty view type.
     */
    private boolean showEmpty;

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    public SpecialCourseListAdapter(Context context) {
        super(context);
    }

    /**
     * showEmpty is checked first, so the empty state wins even when data is present. With
     * showEmpty false and no data, the loading placeholder is used. The values 1008 and 1009 must
     * match onCreateItemViewHolder and must not clash with types returned by the base class.
     */
    @Override
    public int getItemViewType(int position) {
        if (showEmpty) {
            // empty state
            return 1008;
        } else if (getData() == null||getData().size() == 0) {
            // loading state
            return 1009;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<SpecialCourseModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Types 1008 and 1009 come only from getItemViewType above; every other type gets a course
        // row.
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            return new ViewHolder(parent);
        }
    }

    /**
     * This is an inner class rather than a static one, because onItemClick reaches the adapter's
     * context through SpecialCourseListAdapter.this.
     */
    public class ViewHolder extends BaseViewHolder<SpecialCourseModel> {
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_clock)
        ImageView ivClock;
        @BindView(R.id.iv_image)
        RoundedImageView ivImage;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_school_name)
        TextView tvSchoolName;
        public ViewHolder(ViewGroup parent) {
            // The base constructor receives the row layout, and initView binds that layout's views
            // into the fields above.
            super(parent, R.layout.special_course_rv_item);
        }

        @Override
        public void bindData(SpecialCourseModel specialCourseModel) {
            // The base implementation runs first, and then the views are filled. Any exception is
            // printed and leaves the row partly filled.
            super.bindData(specialCourseModel);
            try {

                // The title is set exactly as given; an empty title leaves tvTitle blank, and
                // llTitle stays visible.
                tvTitle.setText(specialCourseModel.title);

                // Both branches set the status image, so a reused row never keeps the previous
                // course's icon. For example, open 0 shows special_unlock, and any other value
                // shows icon_play.
                if (specialCourseModel.open == 0) {
                    ivStatus.setImageResource(R.mipmap.special_unlock);
                } else {
                    ivStatus.setImageResource(R.mipmap.icon_play);
                }
                if (specialCourseModel.open == 1 && specialCourseModel.status == 0) {
                    ivClock.setVisibility(View.GONE);
                    ivClock.setImageResource(R.mipmap.special_unclock);
                } else if (specialCourseModel.open == 1 && specialCourseModel.status == 1) {
                    ivClock.setVisibility(View.GONE);
                    ivClock.setImageResource(R.mipmap.special_clocked);
                } else {
                    ivClock.setVisibility(View.GONE);
                }

                ImageLoader.load(specialCourseModel.img_thumb, ivImage);
                tvName.setText(specialCourseModel.course_title);
                tvSchoolName.setText(specialCourseModel.course_teacher+" "+specialCourseModel.course_school);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void initView(View itemView) {
            super.initView(itemView);
            // ButterKnife.bind must run before bindData touches the fields, or the fields are
            // still null.
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void onItemClick(SpecialCourseModel specialCourseModel) {
            super.onItemClick(specialCourseModel);
            // Locked courses (open 0) ignore the click; any other value, not only 1, opens the
            // course.
            if (specialCourseModel.open != 0) {//解锁可以进入学习
                // context here is the adapter's inherited field, reached from the inner holder.
                ActivityNavigator.startCourse(SpecialCourseListAdapter.this.context,specialCourseModel.img_thumb,specialCourseModel.course_url,specialCourseModel.school_id,specialCourseModel.course_id);
            }
        }
    }
}
