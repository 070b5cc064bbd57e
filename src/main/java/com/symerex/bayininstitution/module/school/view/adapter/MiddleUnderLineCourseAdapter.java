/*
 * Adapts a middle school's course list to rows inflated from course_list_item. Binding fills the
 * cover, title, teacher and institution line, learner count and lesson count, with missing counts
 * shown as "0". It also sets a click that opens the course video by id. The list is shared with
 * the caller, who must notify after changing it.
 */
package com.symerex.bayininstitution.module.school.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.school.model.MiddleSchoolDetailModel;

import java.util.List;

/**
 * A middle school's courses; the list is kept by reference, and a tap opens the course video.
 */
public class MiddleUnderLineCourseAdapter extends RecyclerView.Adapter<MiddleUnderLineCourseAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller; getItemCount reads its size directly, so it has to be set.
     */
    List<MiddleSchoolDetailModel.Course> courses;

    public MiddleUnderLineCourseAdapter(Context context, List<MiddleSchoolDetailModel.Course> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.course_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MiddleSchoolDetailModel.Course course = courses.get(position);
        ImageLoader.load(course.image, holder.ivCover);
        holder.tvTitle.setText(course.title);
        // With a teacher title the line shows both names two spaces apart: "Li" and "Music Hall"
        // give "Li  Music Hall". Without one, it shows the institution title alone.
        holder.tvName.setText(StringUtils.isNotEmpty(course.t_title) ? course.t_title + "  " + course.ins_title : course.ins_title);
        // An empty or null page_view shows "0人 学习".
        holder.tvTip.setText((StringUtils.isNotEmpty(course.page_view) ? course.page_view : "0") + "人 学习");
        // A missing total_num shows "共0课".
        holder.tvNumber.setText("共" + (StringUtils.isNotEmpty(course.total_num) ? course.total_num : "0") + "课");
        // The listener is set on every bind, so a recycled row opens the course bound now, not the
        // one before.
        holder.itemView.setOnClickListener(v -> ActivityNavigator.startVideoDetail(context, course.id));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvName;
        TextView tvTip;
        TextView tvNumber;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover_big);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvTip = view.findViewById(R.id.tv_tip);
            tvNumber = view.findViewById(R.id.tv_number);
        }
    }
}
