/*
 * Finds six child views by id for FootPrintItemAdapter.VideoHolder and assigns them to its fields:
 * cover, title, name, shop icon, delete icon and price. unbind nulls them again and allows only
 * one call per binding.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;

public class FootPrintItemAdapter$VideoHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.VideoHolder target;

  @UiThread
  public FootPrintItemAdapter$VideoHolder_ViewBinding(FootPrintItemAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the source view or the view has another
    // class. The exception message includes the quoted field text.
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintItemAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding no longer points to the holder, so a second unbind fails at the
    // check above.
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ivShop = null;
    target.ivDelete = null;
    target.tv_price = null;
  }
}
