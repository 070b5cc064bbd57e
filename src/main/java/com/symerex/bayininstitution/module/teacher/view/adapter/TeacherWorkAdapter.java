/*
 * Shows a list of work-history entries in a RecyclerView, one row per entry. onCreateViewHolder
 * inflates the row layout and lets the holder bind its views, and onBindViewHolder then fills
 * those views from the entry at the given position. The list is held by reference, so its current
 * size is the row count.
 */
package com.symerex.bayininstitution.module.teacher.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.FontUtils;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.module.teacher.bean.ResumeHistory;

import java.util.List;

public class TeacherWorkAdapter extends RecyclerView.Adapter {

  Context context;

  List<ResumeHistory> workList;

  public TeacherWorkAdapter(Context context, List<ResumeHistory> workList) {
    this.context = context;
    this.workList = workList;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing the parent with attach false gives the row the parent's layout params without adding
    // it, because the RecyclerView adds the row itself.
    View view = LayoutInflater.from(context).inflate(R.layout.teacher_work_item, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;

    ResumeHistory resumeHistory = workList.get(position);
    FontUtils.applyFont(viewHolder.tvTitle);
    viewHolder.tvTitle.setText(resumeHistory.title);
    // Both times are parsed as longs before formatting, so a null or non-numeric begin_time or
    // end_time throws NumberFormatException and binding fails. The two formatted dates are joined
    // by a hyphen.
    viewHolder.tvTime.setText(DateUtils.formatDate(Long.parseLong(resumeHistory.begin_time)) + "-"
        + DateUtils.formatDate(Long.parseLong(resumeHistory.end_time)));
    viewHolder.tvInfo.setText(resumeHistory.introduce);
  }

  @Override public int getItemCount() {
    return workList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    View rootView;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_info) TextView tvInfo;

    public ViewHolder(View itemView) {
      super(itemView);
      rootView = itemView;
      ButterKnife.bind(this, itemView);
    }
  }
}
