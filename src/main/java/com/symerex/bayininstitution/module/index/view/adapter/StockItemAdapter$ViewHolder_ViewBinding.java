/*
 * Connects the seven view fields of StockItemAdapter.ViewHolder to the views in its course row and
 * releases them again. The constructor resolves each field by resource id within source, typed as
 * the field expects. unbind nulls all seven and can succeed only once, because it clears target
 * first.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;

public class StockItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StockItemAdapter.ViewHolder target;

  public StockItemAdapter$ViewHolder_ViewBinding(StockItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout that lacks one of these ids, or holds a view of
    // another type under it, makes construction fail.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvIsUsed = Utils.findRequiredViewAsType(source, R.id.tv_is_used, "field 'tvIsUsed'", TextView.class);
  }

  @Override
  public void unbind() {
    StockItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw at the check above.
    this.target = null;

    target.imageView = null;
    target.tvTitle = null;
    target.tagFlow = null;
    target.tv1 = null;
    target.tvMoney = null;
    target.tvPriceType = null;
    target.tvIsUsed = null;
  }
}
