/*
 * Binds NewMsgActivity's recyclerView field to the view with id recyclerView inside the given
 * source, failing if that view is absent, and clears the field again on unbind. unbind may run
 * only once: a second call finds target null and throws.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class NewMsgActivity_ViewBinding implements Unbinder {
  private NewMsgActivity target;

  public NewMsgActivity_ViewBinding(NewMsgActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
