/*
 * Finds eight child views by id for FootPrintItemAdapter.SchoolHolder: cover, title, name, delete
 * icon, time, type, address and agency badge. It assigns them to the holder's fields, and unbind
 * nulls them again. Binding happens once per target on the UI thread, and unbinding is allowed
 * once.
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

public class FootPrintItemAdapter$SchoolHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.SchoolHolder target;

  @UiThread
  public FootPrintItemAdapter$SchoolHolder_ViewBinding(FootPrintItemAdapter.SchoolHolder target,
      View source) {
    this.target = target;

    // All eight ids must exist in the view passed as source. If tv_name or any other id is absent,
    // or has an unexpected class, the lookup throws an exception naming the quoted field.
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.iv_agency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'iv_agency'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintItemAdapter.SchoolHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so the first unbind clears the fields and every
    // later call throws.
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvName = null;
    target.ivDelete = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_address = null;
    target.iv_agency = null;
  }
}
