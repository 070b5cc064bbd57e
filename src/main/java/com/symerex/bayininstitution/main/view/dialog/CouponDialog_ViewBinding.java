/*
 * Wires CouponDialog's coupon image and close button into its fields and routes clicks on the
 * close and obtain views to onClicks. Both click views are kept so unbind can remove their
 * listeners. The debouncing listener drops a click that follows too soon after another.
 */
package com.symerex.bayininstitution.main.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View closeView;

  private View obtainView;

  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    target.ivCoupon = Utils.findRequiredViewAsType(source, R.id.iv_coupon, "field 'ivCoupon'", ImageView.class);
    View view;
    // The close view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClicks'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The obtain view has no field; obtainView holds it only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_obtain, "method 'onClicks'");
    obtainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoupon = null;
    target.ivClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
    obtainView.setOnClickListener(null);
    obtainView = null;
  }
}
