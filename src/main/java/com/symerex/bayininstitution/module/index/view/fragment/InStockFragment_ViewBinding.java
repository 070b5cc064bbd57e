/*
 * Fills the fragment's list field from the view with id recyclerView, and throws if that view is
 * missing or of another type. unbind nulls the field, and a second unbind call throws
 * IllegalStateException.
 */
package com.symerex.bayininstitution.module.index.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

/**
 * Keeps the target only until unbind, which uses the null target to detect a repeated call.
 */
public class InStockFragment_ViewBinding implements Unbinder {
  private InStockFragment target;

  public InStockFragment_ViewBinding(InStockFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    InStockFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
