/*
 * Feeds a recycler list of school courses and chooses one of three row kinds per position.
 * getItemViewType returns 1008 when the host has flagged the data empty, 1009 while the list is
 * null or has no items, and otherwise the base adapter's type. onCreateItemViewHolder turns 1008
 * and 1009 into the empty and loading holders and any other type into a CourseViewHolder. The
 * empty flag is checked before the data, so it overrides the loading state. A course row shows the
 * cover, title, first teacher, price and tags, and opens the course details screen when tapped.
 */
package com.symerex.bayininstitution.module.school.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.FontUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.flowlayout.FlowLayout;
import com.symerex.bayininstitution.common.views.flowlayout.TagAdapter;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;

import java.util.List;

public class SchoolCourseAdapter extends BaseRecyclerAdapter<SchoolCourseListModel> {

    /**
     * Kept for the row click navigation and for inflating tag views inside the inner holder.
     */
    Context context;
    /**
     * While true, every position reports the empty type, whatever getData holds.
     */
    private boolean empty;

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public SchoolCourseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first so that a finished load with no results shows the empty view and not the
        // loading one.
        if (empty) {
            return 1008;
        }
        List<SchoolCourseListModel> list = getData();
        // A list that has not been filled yet is treated as still loading.
        if (list == null || list.size() == 0) {
            return 1009; //此处设为加载的模式
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseViewHolder<SchoolCourseListModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // These two values must stay equal to the ones getItemViewType returns; any other type
        // falls through to a course row.
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        } else if (viewType == 1009) {
            return new LoadingViewHolder(parent, getContext());
        } else {
            return new CourseViewHolder(parent);
        }
    }

    /**
     * Looks up its views once in initView and fills them in each bindData, so a holder can be
     * bound to many models in turn.
     */
    class CourseViewHolder extends BaseViewHolder<SchoolCourseListModel> {

        View itemView;
        TextView titleView;
        TextView nameView;
        TextView moneyView;
        RoundedImageView coverImage;
        TagFlowLayout tagFlow;
        TextView priceTypeView;

        public CourseViewHolder(ViewGroup parent) {
            super(parent, R.layout.school_under_line_course_item);
        }

        @Override
        public void initView(View rootView) {
            super.initView(rootView);
            itemView = rootView;
            titleView = rootView.findViewById(R.id.tv_title);
            nameView = rootView.findViewById(R.id.tv_name);
            moneyView = rootView.findViewById(R.id.tv_money);
            coverImage = rootView.findViewById(R.id.iv_cover_big);
            tagFlow = rootView.findViewById(R.id.tag_flow);
            priceTypeView = rootView.findViewById(R.id.tv_price_type);
        }

        @Override
        public void bindData(SchoolCourseListModel model) {
            super.bindData(model);
            // The cover is loaded only when the model carries a banner object.
            if (model.banner_img_change != null){
                ImageLoader.load(model.banner_img_change.image, coverImage);
            }
            titleView.setText(model.title);
            // Only the first teacher in the list is shown, after a fixed label.
            if (model.teacher_ids_change != null&&model.teacher_ids_change.size()>0){
                nameView.setText("授课教师:"+model.teacher_ids_change.get(0).title);
            }
            // When both prices are nonzero, the single price is shown with a "from" suffix;
            // otherwise the nonzero one is shown, or the total, with a plain suffix. Example:
            // single "80.00" and total "960.00" show "80.00 元起"; single "0.00" and total "960.00"
            // show "960.00 元". The comparison is on the exact text "0.00".
            if (!model.single_price.equals("0.00") && !model.total_price.equals("0.00")) {
                moneyView.setText(model.single_price);
                priceTypeView.setText(" 元起");
            } else {
                if (!model.single_price.equals("0.00")) {
                    moneyView.setText(model.single_price);
                } else {
                    moneyView.setText(model.total_price);
                }
                priceTypeView.setText(" 元");
            }
            // Applied on every bind, after the amount text has been set.
            FontUtils.applyFont(moneyView);
            //itemView点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.startCurriculumDetails(context, model.id);
                }
            });
            // lessontags is split into separate tag strings, and each one becomes its own view
            // inflated from the tag layout.
            List<String> dataList = StringUtils.splitPath(model.lessontags);
            // A new TagAdapter on each bind replaces the tags shown for the previous model.
            tagFlow.setAdapter(new TagAdapter<String>(dataList) {
                @Override
                public View getView(FlowLayout parent, int position, String title) {
                    View tagView = View.inflate(context, R.layout.school_type, null);
                    TextView tvTag = tagView.findViewById(R.id.tv_tag);
                    tvTag.setText(title);
                    return tagView;
                }
            });
        }

        @Override
        public void unbindData(SchoolCourseListModel model) {
            super.unbindData(model);
        }


    }
}
