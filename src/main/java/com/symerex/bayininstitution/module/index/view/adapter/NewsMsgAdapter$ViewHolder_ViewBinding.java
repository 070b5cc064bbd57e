/*
 * Wires each view field of NewsMsgAdapter.ViewHolder to its child in the inflated message row,
 * then clears those references on request. The constructor looks up nine views by resource id
 * inside source and casts each to its field's type. unbind nulls the same nine fields and can
 * succeed only once per binding object.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;

public class NewsMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks this binding as
   * cleared.
   */
  private NewsMsgAdapter.ViewHolder target;

  public NewsMsgAdapter$ViewHolder_ViewBinding(NewsMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if source has no view with the id, or the view is of another type,
    // construction fails. Any layout bound here must contain all nine ids.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.rivBig = Utils.findRequiredViewAsType(source, R.id.riv_big, "", RoundedImageView.class);
    target.rivSmall = Utils.findRequiredViewAsType(source, R.id.riv_small, "field 'rivSmall'", RoundedImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.tvType = null;
    target.tvTime = null;
    target.ivIcon = null;
    target.llTop = null;
    target.rivBig = null;
    target.rivSmall = null;
    target.rlImage = null;
    target.tvTitle = null;
    target.tvInfo = null;
  }
}
