/*
 * Binds the activity's recyclerView field to the RefreshRecyclerView with id recyclerView in the
 * source view, failing if that view is absent or of another type. unbind nulls the field and may
 * run only once.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class OrderVerifyListActivity_ViewBinding implements Unbinder {
  private OrderVerifyListActivity target;

  public OrderVerifyListActivity_ViewBinding(OrderVerifyListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderVerifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
