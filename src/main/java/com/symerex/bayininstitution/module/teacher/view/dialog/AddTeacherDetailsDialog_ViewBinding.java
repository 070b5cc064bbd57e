/*
 * Generated binding for the teacher details dialog. The constructor looks up ten views in the
 * inflated layout, assigns them to the dialog's fields and routes clicks on close and send to
 * onViewClicked. unbind clears those fields, removes the two click listeners and may run only once
 * per binding.
 */
package com.symerex.bayininstitution.module.teacher.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;

public class AddTeacherDetailsDialog_ViewBinding implements Unbinder {
  private AddTeacherDetailsDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the dialog's fields
   * are nulled.
   */
  private View closeView;
  private View sendView;

  public AddTeacherDetailsDialog_ViewBinding(final AddTeacherDetailsDialog target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is missing or the view has another type, so the
    // layout and the fields must stay in step.
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", AutoLinkTextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    // The clickable views are found first and cast separately, so an error message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddTeacherDetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.tvNoInfo = null;
    target.tvIcon = null;
    target.tvInfo = null;
    target.image = null;
    target.tvIntroduction = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tagFlow = null;
    target.tvClose = null;
    target.tvSend = null;

    // Detaching the listeners stops the views from keeping a reference to the dialog after
    // unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
