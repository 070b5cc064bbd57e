/*
 * Binds a NewsReservationActivity to its layout. The constructor resolves every required view by
 * resource id into the activity's @BindView fields, failing if an id is absent or the view has the
 * wrong type. It also routes taps on tv_onclick to onClicks. unbind clears those fields and the
 * listener, and it can be called only once per binding.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class NewsReservationActivity_ViewBinding implements Unbinder {
  private NewsReservationActivity target;

  /**
   * Holds the clickable view apart from the activity field so that unbind can remove its listener
   * after the field is nulled.
   */
  private View tvOnclickView;

  public NewsReservationActivity_ViewBinding(final NewsReservationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_reservation_time, "field 'tvReservationTime'", TextView.class);
    // Fetched untyped first because it serves both the tvOnclick field and the onClicks handler;
    // the cast that follows checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_onclick, "field 'tvOnclick' and method 'onClicks'");
    target.tvOnclick = Utils.castView(view, R.id.tv_onclick, "field 'tvOnclick'", TextView.class);
    tvOnclickView = view;
    // Clicks pass through ButterKnife's debouncing listener, so rapid repeated taps do not each
    // reach onClicks, which may start a new activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsReservationActivity target = this.target;
    // this.target is nulled just after this check, so a second unbind fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderName = null;
    target.tvOrder = null;
    target.tvOrderTime = null;
    target.tvTeacher = null;
    target.tvTeacherName = null;
    target.tvReservation = null;
    target.tvReservationTime = null;
    target.tvOnclick = null;
    target.ivIcon = null;
    target.tvStudentName = null;
    target.llInfo = null;
    target.llTeacher = null;
    target.ivMore = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvOnclickView.setOnClickListener(null);
    tvOnclickView = null;
  }
}
