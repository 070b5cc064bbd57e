/*
 * Connects PriceDialog's two price fields and its reset and confirm buttons to views in the
 * inflated layout. Both buttons send their clicks to the dialog's one onViewClicked handler
 * through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.symerex.bayininstitution.module.school.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class PriceDialog_ViewBinding implements Unbinder {
  private PriceDialog target;

  /**
   * Both buttons are kept so that unbind can detach their listeners.
   */
  private View resetView;

  private View okView;

  public PriceDialog_ViewBinding(PriceDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the quoted description when the id is missing from the layout
    // or has the wrong type.
    target.etLow = Utils.findRequiredViewAsType(source, R.id.et_low, "field 'etLow'", EditText.class);
    target.etHigh = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'etHigh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PriceDialog target = this.target;
    // Any second call throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLow = null;
    target.etHigh = null;

    resetView.setOnClickListener(null);
    resetView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
