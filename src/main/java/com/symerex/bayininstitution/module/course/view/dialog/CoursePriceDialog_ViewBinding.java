/*
 * Connects CoursePriceDialog's three view fields and its two buttons to the dialog's inflated
 * view, and undoes both on unbind. Each button gets a DebouncingOnClickListener that forwards the
 * clicked view to onViewClicked, which tells ok and reset apart by id.
 */
package com.symerex.bayininstitution.module.course.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;

public class CoursePriceDialog_ViewBinding implements Unbinder {
  private CoursePriceDialog target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View resetView;

  private View viewOk;

  /**
   * If any of the five ids is missing from source, the required lookups throw, so the layout must
   * contain all of them.
   */
  public CoursePriceDialog_ViewBinding(final CoursePriceDialog target, View source) {
    this.target = target;

    target.etLow = Utils.findRequiredViewAsType(source, R.id.et_low, "field 'etLow'", EditText.class);
    target.etHigh = Utils.findRequiredViewAsType(source, R.id.et_high, "field 'etHigh'", EditText.class);
    target.tagSource = Utils.findRequiredViewAsType(source, R.id.tag_source, "field 'tagSource'", TagFlowLayout.class);
    resetView = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    resetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewOk = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    viewOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePriceDialog target = this.target;
    // Guards against unbinding twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLow = null;
    target.etHigh = null;
    target.tagSource = null;

    // Detaching the listeners stops the buttons from holding references to the dialog.
    resetView.setOnClickListener(null);
    resetView = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
