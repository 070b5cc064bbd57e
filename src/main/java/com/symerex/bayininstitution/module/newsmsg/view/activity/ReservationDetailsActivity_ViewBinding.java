/*
 * Wires the thirteen TextViews of ReservationDetailsActivity to their layout ids and clears them
 * again. The constructor fills the activity's fields from the given root view, and unbind sets
 * them back to null so the activity no longer holds the views.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class ReservationDetailsActivity_ViewBinding implements Unbinder {
  private ReservationDetailsActivity target;

  /**
   * Each view is looked up by id and cast to TextView. ButterKnife's findRequiredViewAsType throws
   * if an id is absent or has the wrong type, so the layout must contain all thirteen ids.
   */
  public ReservationDetailsActivity_ViewBinding(ReservationDetailsActivity target, View source) {
    this.target = target;

    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTeacherTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_time, "field 'tvTeacherTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvWrittenSel = Utils.findRequiredViewAsType(source, R.id.tv_written_sel, "field 'tvWrittenSel'", TextView.class);
    target.tvWrittenNor = Utils.findRequiredViewAsType(source, R.id.tv_written_nor, "field 'tvWrittenNor'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    ReservationDetailsActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentName = null;
    target.tvPhone = null;
    target.tvTitle = null;
    target.tvTeacherName = null;
    target.tvTeacherTime = null;
    target.tvOrderType = null;
    target.tvOrderNum = null;
    target.tvWrittenSel = null;
    target.tvWrittenNor = null;
    target.tvOrderPrice = null;
    target.tvOrderTime = null;
    target.tvOrderNo = null;
    target.tvType = null;
  }
}
