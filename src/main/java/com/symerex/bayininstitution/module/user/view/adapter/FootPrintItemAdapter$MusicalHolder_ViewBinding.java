/*
 * Finds five child views by id for FootPrintItemAdapter.MusicalHolder and assigns them to its
 * fields: cover, title, price, shop icon and delete icon. unbind nulls the same five fields and
 * refuses a second call.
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

public class FootPrintItemAdapter$MusicalHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.MusicalHolder target;

  @UiThread
  public FootPrintItemAdapter$MusicalHolder_ViewBinding(FootPrintItemAdapter.MusicalHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If an id is absent from the source view, or the view has the wrong
    // class, an exception is raised naming the quoted field.
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintItemAdapter.MusicalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is dropped here, any later unbind hits the check above and throws.
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tv_price = null;
    target.ivShop = null;
    target.ivDelete = null;
  }
}
