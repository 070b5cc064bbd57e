/*
 * Binds the five views of a RankRvAdapter row to the holder's fields, and unbind clears them
 * again. The constructor looks up each view by id inside the given row view and casts it to the
 * field's type. It fails if any view is absent. unbind nulls the same fields and may be called
 * only once.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class RankRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankRvAdapter.ViewHolder target;

  public RankRvAdapter$ViewHolder_ViewBinding(RankRvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvMineNo = Utils.findRequiredViewAsType(source, R.id.tv_mine_no, "field 'tvMineNo'", TextView.class);
    target.tvMineClass = Utils.findRequiredViewAsType(source, R.id.tv_mine_class, "field 'tvMineClass'", TextView.class);
    target.tvMineAct = Utils.findRequiredViewAsType(source, R.id.tv_mine_act, "field 'tvMineAct'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    RankRvAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvMineNo = null;
    target.tvMineClass = null;
    target.tvMineAct = null;
    target.tvDetail = null;
  }
}
