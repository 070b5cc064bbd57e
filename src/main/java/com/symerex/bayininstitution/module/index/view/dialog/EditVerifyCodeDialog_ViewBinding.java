/*
 * Connects EditVerifyCodeDialog's layout to its fields and its click handler, and later removes
 * that wiring. The constructor looks up each view by id and stores it in the dialog's
 * package-visible fields. It also routes taps on cancel and submit to onClicks. unbind clears
 * those fields and both click listeners, so the dialog no longer holds the view tree. The dialog
 * creates this object through ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView.
 */
package com.symerex.bayininstitution.module.index.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class EditVerifyCodeDialog_ViewBinding implements Unbinder {
  private EditVerifyCodeDialog target;

  /**
   * Kept only so unbind can detach the click listener; the dialog's own tvCancel field is cleared
   * separately.
   */
  private View viewCancel;

  private View viewSubmit;

  public EditVerifyCodeDialog_ViewBinding(final EditVerifyCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.etTeacher = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'etTeacher'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a quick double
    // tap does not run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClicks'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditVerifyCodeDialog target = this.target;
    // Nulling target first makes this a one-shot call: a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.ivIcon = null;
    target.etTeacher = null;
    target.tvCancel = null;
    target.tvSubmit = null;
    target.llSub = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
