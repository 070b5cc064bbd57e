/*
 * Binds the list activity's recycler view from the given root view and clears it on unbind; a
 * missing view fails at bind time.
 */
package com.symerex.bayininstitution.module.course.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class CourseNewListActivity_ViewBinding implements Unbinder {
  private CourseNewListActivity target;

  public CourseNewListActivity_ViewBinding(CourseNewListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseNewListActivity target = this.target;
    // A second unbind throws, since the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
