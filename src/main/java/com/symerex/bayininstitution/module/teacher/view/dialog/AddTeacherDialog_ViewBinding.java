/*
 * Generated binding for the phone-number dialog. It assigns the six bound views and sends clicks
 * on cancel and next to onViewClicked. unbind nulls the fields, detaches both click listeners and
 * throws if called again.
 */
package com.symerex.bayininstitution.module.teacher.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class AddTeacherDialog_ViewBinding implements Unbinder {
  private AddTeacherDialog target;

  /**
   * Kept so unbind can remove the listeners after the target's fields are cleared.
   */
  private View cancelView;
  private View nextView;

  public AddTeacherDialog_ViewBinding(final AddTeacherDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different type.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.etTeacher = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'etTeacher'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debounced listeners drop clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container is bound last but is nulled along with the other fields in unbind.
    target.llSub = Utils.findRequiredViewAsType(source, R.id.ll_sub, "field 'llSub'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTeacherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching the fields again.
    this.target = null;

    target.tvIcon = null;
    target.ivIcon = null;
    target.etTeacher = null;
    target.tvCancel = null;
    target.tvNext = null;
    target.llSub = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
