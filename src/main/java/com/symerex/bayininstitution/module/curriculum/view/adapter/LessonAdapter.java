/*
 * Binds each SchoolCourseListModel to a card showing its title and banner image, and opens the
 * course details for lesson.id when the card is tapped. The list is kept by reference, not copied,
 * so a caller that changes it must notify the adapter itself. A null list simply shows nothing.
 */
package com.symerex.bayininstitution.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;

import java.util.List;

/**
 * Horizontal strip of course cards (cover and title); a tap opens that course's details.
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {
    Context context;
    List<SchoolCourseListModel> lessons;

    public LessonAdapter(Context context, List<SchoolCourseListModel> lessons) {
        this.context = context;
        this.lessons = lessons;
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_curriculum_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        final SchoolCourseListModel lesson = lessons.get(position);
        holder.tvTitle.setText(lesson.title);
        // A missing banner_img_change passes null to ImageLoader rather than dereferencing it.
        ImageLoader.load(lesson.banner_img_change == null ? null : lesson.banner_img_change.image, holder.imageView);
        // The listener is set on every bind because a recycled holder must open the lesson it
        // shows now, not the one it first displayed.
        holder.itemView.setOnClickListener(v -> ActivityNavigator.startCurriculumDetails(context, lesson.id));
    }

    @Override
    public int getItemCount() {
        // Guards against a null list; when the count is 0, onBindViewHolder is never asked for a
        // row.
        return lessons == null ? 0 : lessons.size();
    }

    static class LessonViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvTitle;

        LessonViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
