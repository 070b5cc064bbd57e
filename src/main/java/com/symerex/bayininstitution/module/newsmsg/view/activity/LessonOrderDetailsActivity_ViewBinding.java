/*
 * Connects LessonOrderDetailsActivity's annotated fields and click handler to views in an inflated
 * layout. The constructor looks up each id in source, casts it to the field's type and assigns it;
 * the student phone and verify-list views also get debouncing click listeners that call the
 * activity's onClicks. unbind reverses this, clearing every field and both listeners, and may run
 * only once.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class LessonOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second unbind is detected.
   */
  private LessonOrderDetailsActivity activity;

  /**
   * Kept so unbind can remove the listener on the student phone view.
   */
  private View phoneView;

  /**
   * Kept so unbind can remove the verify-list listener.
   */
  private View verifyListView;

  public LessonOrderDetailsActivity_ViewBinding(LessonOrderDetailsActivity activity, View source) {
    this.activity = activity;
    // A missing id or wrong view type fails at bind time, and the quoted description names the
    // field in that error.
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    activity.tvInfoType = Utils.findRequiredViewAsType(source, R.id.tv_info_type, "field 'tvInfoType'", TextView.class);
    activity.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    activity.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    activity.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    activity.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    activity.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    // One lookup serves both the field and the click handler, so the view is found with
    // findRequiredView first and cast afterwards.
    View view = Utils.findRequiredView(source, R.id.tv_student_phone, "field 'tvStudentPhone' and method 'onClicks'");
    activity.tvStudentPhone = Utils.castView(view, R.id.tv_student_phone, "field 'tvStudentPhone'", TextView.class);
    this.phoneView = view;
    // Both listeners call the same onClicks, which tells the views apart by id; the debouncing
    // base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClicks(p0);
      }
    });
    activity.tvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
    activity.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    activity.tvWrittenSel = Utils.findRequiredViewAsType(source, R.id.tv_written_sel, "field 'tvWrittenSel'", TextView.class);
    activity.tvWrittenNor = Utils.findRequiredViewAsType(source, R.id.tv_written_nor, "field 'tvWrittenNor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_verify_list, "field 'llVerifyList' and method 'onClicks'");
    activity.llVerifyList = Utils.castView(view, R.id.ll_verify_list, "field 'llVerifyList'", LinearLayout.class);
    this.verifyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClicks(p0);
      }
    });
    activity.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", ScrollView.class);
    activity.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonOrderDetailsActivity activity = this.activity;
    // A second call finds activity null and throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the activity.
    this.activity = null;
    activity.tvTitle = null;
    activity.tvType = null;
    activity.tvInfoType = null;
    activity.tvOrderPrice = null;
    activity.tvOrderStatus = null;
    activity.tvOrderTime = null;
    activity.tvOrderCode = null;
    activity.tvStudentName = null;
    activity.tvStudentPhone = null;
    activity.tvClassTime = null;
    activity.tvTeacherName = null;
    activity.tvWrittenSel = null;
    activity.tvWrittenNor = null;
    activity.llVerifyList = null;
    activity.scollview = null;
    activity.tvOrderPay = null;
    // Listeners are detached before the view references are dropped.
    this.phoneView.setOnClickListener(null);
    this.phoneView = null;
    this.verifyListView.setOnClickListener(null);
    this.verifyListView = null;
  }
}
