/*
 * Binds the two TextViews of VerifyListAdapter.ViewHolder by id and clears them on unbind. A
 * second unbind call throws, because the stored target has already been set to null.
 */
package com.symerex.bayininstitution.module.newsmsg.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class VerifyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerifyListAdapter.ViewHolder target;

  public VerifyListAdapter$ViewHolder_ViewBinding(VerifyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvType = null;
  }
}
