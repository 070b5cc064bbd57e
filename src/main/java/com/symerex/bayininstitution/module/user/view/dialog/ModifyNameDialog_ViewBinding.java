/*
 * Connects ModifyNameDialog's text field and its two image buttons to views in its layout. Both
 * buttons send their clicks to onViewClicked, and unbind undoes these links.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class ModifyNameDialog_ViewBinding implements Unbinder {
  private ModifyNameDialog target;

  private View ivNameCancleView;

  private View ivNameSureView;

  public ModifyNameDialog_ViewBinding(final ModifyNameDialog target, View source) {
    this.target = target;

    View view;
    // The text field is only bound as a field and gets no click listener, so unbind only clears
    // it.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_name_cancle, "field 'ivNameCancle' and method 'onViewClicked'");
    target.ivNameCancle = Utils.castView(view, R.id.iv_name_cancle, "field 'ivNameCancle'", ImageView.class);
    ivNameCancleView = view;
    // The debouncing listener drops rapid repeat taps on cancel or confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_sure, "field 'ivNameSure' and method 'onViewClicked'");
    target.ivNameSure = Utils.castView(view, R.id.iv_name_sure, "field 'ivNameSure'", ImageView.class);
    ivNameSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameDialog target = this.target;
    // A second call to unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivNameCancle = null;
    target.ivNameSure = null;

    // Only the two clickable views had listeners set, so only they are cleared here.
    ivNameCancleView.setOnClickListener(null);
    ivNameCancleView = null;
    ivNameSureView.setOnClickListener(null);
    ivNameSureView = null;
  }
}
