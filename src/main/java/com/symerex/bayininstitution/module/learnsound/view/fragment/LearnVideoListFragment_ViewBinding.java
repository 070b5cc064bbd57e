/*
 * Binds LearnVideoListFragment's refreshable list field to the view with id recyclerView and
 * clears it on unbind. A binding can be unbound only once; a second call throws because the target
 * is already dropped.
 */
package com.symerex.bayininstitution.module.learnsound.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class LearnVideoListFragment_ViewBinding implements Unbinder {
  private LearnVideoListFragment target;

  public LearnVideoListFragment_ViewBinding(LearnVideoListFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RefreshRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    LearnVideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
