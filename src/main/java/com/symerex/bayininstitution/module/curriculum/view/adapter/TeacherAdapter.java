/*
 * Shows the title of each SchoolCourseListModel.Teacher in its own row, with no tap handling. The
 * list is kept by reference, not copied, and a null list counts as zero rows.
 */
package com.symerex.bayininstitution.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;

import java.util.List;

/**
 * Horizontal strip of a course's teachers, one name each.
 */
public class TeacherAdapter extends RecyclerView.Adapter<TeacherAdapter.TeacherViewHolder> {
    Context context;
    List<SchoolCourseListModel.Teacher> teachers;

    public TeacherAdapter(Context context, List<SchoolCourseListModel.Teacher> teachers) {
        this.context = context;
        this.teachers = teachers;
    }

    @Override
    public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeacherViewHolder(LayoutInflater.from(context).inflate(R.layout.item_curriculum_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(TeacherViewHolder holder, int position) {
        // Only title is read, and no click listener is set, so rows are display-only.
        holder.tvName.setText(teachers.get(position).title);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, and then onBindViewHolder is never called, so that method
        // needs no null check of its own.
        return teachers == null ? 0 : teachers.size();
    }

    static class TeacherViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        TeacherViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
