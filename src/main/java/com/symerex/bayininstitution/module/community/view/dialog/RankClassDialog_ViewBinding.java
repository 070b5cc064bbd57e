/*
 * Binds RankClassDialog's heading text view and its RecyclerView from the layout;
 * findRequiredViewAsType fails if either id is missing or has the wrong type. unbind() clears both
 * fields and can run only once.
 */
package com.symerex.bayininstitution.module.community.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class RankClassDialog_ViewBinding implements Unbinder {
  private RankClassDialog target;

  public RankClassDialog_ViewBinding(RankClassDialog target, View source) {
    this.target = target;

    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankClassDialog target = this.target;
    // A repeat call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClass = null;
    target.recyclerView = null;
  }
}
