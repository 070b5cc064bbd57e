/*
 * Reuses the parent's course rows unchanged, adding only a public showEmpty that passes its flag
 * on to the parent's setShowEmpty.
 */
package com.symerex.bayininstitution.module.learnsound.view.adapter;

import android.content.Context;

import com.symerex.bayininstitution.module.course.view.adapter.CourseListAdapter;

/**
 * A school's online courses: the course rows of CourseListAdapter.
 */
public class LearnCourseListAdapter extends CourseListAdapter {
    public LearnCourseListAdapter(Context context) {
        super(context);
    }

    public void showEmpty(boolean show) {
        setShowEmpty(show);
    }
}
