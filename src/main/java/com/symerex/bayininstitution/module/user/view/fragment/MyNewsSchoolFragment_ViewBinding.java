/*
 * Binds MyNewsSchoolFragment's mRecyclerView from the inflated view when constructed, and unbind
 * drops both the fragment reference and the view. As a result, the fragment no longer holds the
 * view after unbinding.
 */
package com.symerex.bayininstitution.module.user.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

/**
 * Binds mRecyclerView from R.id.recyclerView; the lookup fails if the view is missing or of
 * another type.
 */
public class MyNewsSchoolFragment_ViewBinding implements Unbinder {
  private MyNewsSchoolFragment target;

  public MyNewsSchoolFragment_ViewBinding(MyNewsSchoolFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the view reference is
    // nulled through the local.
    MyNewsSchoolFragment target = this.target;
    // Unbinding is allowed once; target is cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
