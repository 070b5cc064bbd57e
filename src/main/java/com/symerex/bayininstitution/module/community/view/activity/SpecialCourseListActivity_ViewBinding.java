/*
 * Assigns SpecialCourseListActivity's only bound field, the refreshable list, from the source
 * view. unbind sets it back to null exactly once.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class SpecialCourseListActivity_ViewBinding implements Unbinder {
  private SpecialCourseListActivity target;

  public SpecialCourseListActivity_ViewBinding(SpecialCourseListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RefreshRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialCourseListActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
