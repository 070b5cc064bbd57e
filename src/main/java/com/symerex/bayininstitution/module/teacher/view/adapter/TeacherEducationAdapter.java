/*
 * Shows education entries with the work-history rows unchanged, so any change to how
 * TeacherWorkAdapter draws a row reaches this list too.
 */
package com.symerex.bayininstitution.module.teacher.view.adapter;

import android.content.Context;

import com.symerex.bayininstitution.module.teacher.bean.ResumeHistory;

import java.util.List;

/**
 * Education history rows of a resume, drawn as TeacherWorkAdapter draws work history.
 */
public class TeacherEducationAdapter extends TeacherWorkAdapter {
  public TeacherEducationAdapter(Context context, List<ResumeHistory> educationList) {
    super(context, educationList);
  }
}
