/*
 * Links the three view fields of SetModifyPay2Activity to views found by id under the given root
 * view, and clears them on unbind. findRequiredViewAsType fails with the quoted field name when a
 * view is missing or has a different type.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.VerifyPwdCodeView;
import com.symerex.bayininstitution.common.views.VirtualKeyboardView;

public class SetModifyPay2Activity_ViewBinding implements Unbinder {
  private SetModifyPay2Activity target;

  public SetModifyPay2Activity_ViewBinding(SetModifyPay2Activity target, View source) {
    this.target = target;

    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", VerifyPwdCodeView.class);
    target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    SetModifyPay2Activity target = this.target;
    // unbind may run only once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.virtualKeyboardView = null;
    target.tvText = null;
  }
}
