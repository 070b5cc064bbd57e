/*
 * Looks up each view of a message row in the inflated row view and stores it on the given holder,
 * then releases those references on unbind. The constructor fills the holder and unbind undoes it,
 * and unbind may run only once per binding.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;

public class NewMsgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null to mark that the bindings
   * are already cleared.
   */
  private NewMsgListAdapter.ViewHolder holder;

  public NewMsgListAdapter$ViewHolder_ViewBinding(NewMsgListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup finds the id inside source and casts it to the given class; the ButterKnife
    // helper throws if the view is missing, so a layout without any of these ids fails here.
    holder.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    holder.rivBig = Utils.findRequiredViewAsType(source, R.id.riv_big, "", RoundedImageView.class);
    holder.rivSmall = Utils.findRequiredViewAsType(source, R.id.riv_small, "field 'rivSmall'", RoundedImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMsgListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before nulling the fields makes a second unbind hit the exception
    // above.
    this.holder = null;

    // Drops every view reference so the holder no longer keeps the row's views reachable.
    holder.tvType = null;
    holder.tvTime = null;
    holder.ivIcon = null;
    holder.rivBig = null;
    holder.rivSmall = null;
    holder.tvTitle = null;
    holder.tvInfo = null;
  }
}
