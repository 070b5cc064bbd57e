/*
 * Finds seven child views by id for FootPrintItemAdapter.MechanismHolder and assigns them to its
 * fields, including the agency badge and the address, time and type texts. unbind later clears the
 * same seven fields. A binding object serves one target, and it can be unbound only once.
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

public class FootPrintItemAdapter$MechanismHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.MechanismHolder target;

  @UiThread
  public FootPrintItemAdapter$MechanismHolder_ViewBinding(FootPrintItemAdapter.MechanismHolder target,
      View source) {
    this.target = target;

    // The row layout must hold every one of these ids. A missing id, or a view whose class does
    // not match the requested type, raises an exception that carries the quoted field text.
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_agency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'iv_agency'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintItemAdapter.MechanismHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a repeated call always fails the null check
    // above, so the fields are never cleared twice.
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.ivDelete = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_address = null;
    target.iv_agency = null;
  }
}
