/*
 * Connects ChooseAddressDialog's three list fields to views in its inflated layout, and sends
 * clicks on the cancel and OK buttons to onViewClicked. unbind clears these links again.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class ChooseAddressDialog_ViewBinding implements Unbinder {
  private ChooseAddressDialog target;

  private View tvCancleView;

  private View tvOkView;

  public ChooseAddressDialog_ViewBinding(final ChooseAddressDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has a different type,
    // so a layout mismatch shows up when the dialog is built.
    target.lvPro = Utils.findRequiredViewAsType(source, R.id.lv_pro, "field 'lvPro'", ListView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    target.lvCountry = Utils.findRequiredViewAsType(source, R.id.lv_country, "field 'lvCountry'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    tvCancleView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAddressDialog target = this.target;
    // A second call to unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPro = null;
    target.lvCity = null;
    target.lvCountry = null;

    // The click listeners are removed so the button views no longer reach the dialog.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
