/*
 * Connects a NewsOrderDetailsActivity to its inflated layout. The constructor looks up each
 * required view in the source view by resource id, checks its type and stores it in the activity's
 * fields. It also wires the tv_onclick view so that taps call the activity's onClicks. unbind
 * reverses this by clearing the fields and the listener, and it may run only once per binding; a
 * second call throws.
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

public class NewsOrderDetailsActivity_ViewBinding implements Unbinder {
  private NewsOrderDetailsActivity target;

  /**
   * Kept apart from the activity's tvOnclick field so that unbind can still detach the click
   * listener after the activity's fields have been nulled.
   */
  private View tvOnclickView;

  public NewsOrderDetailsActivity_ViewBinding(final NewsOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'tvLesson'", TextView.class);
    target.tvLessonTime = Utils.findRequiredViewAsType(source, R.id.tv_lesson_time, "field 'tvLessonTime'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Looked up as a plain View first because the same view serves both the tvOnclick field and
    // the click handler; the description string names both for the error raised if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_onclick, "field 'tvOnclick' and method 'onClicks'");
    target.tvOnclick = Utils.castView(view, R.id.tv_onclick, "field 'tvOnclick'", TextView.class);
    tvOnclickView = view;
    // ButterKnife's debouncing listener suppresses repeated clicks that arrive in quick succession
    // before forwarding to onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks();
      }
    });
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsOrderDetailsActivity target = this.target;
    // Because this.target is cleared right after this check, the check guards against a second
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvOrderName = null;
    target.tvLesson = null;
    target.tvLessonTime = null;
    target.tvTeacher = null;
    target.tvTime = null;
    target.tvOnclick = null;
    target.llNumber = null;
    target.llType = null;
    target.llOrderNum = null;
    target.tvPhone = null;
    target.tvOrderPrice = null;
    target.tvBuyPrice = null;

    tvOnclickView.setOnClickListener(null);
    tvOnclickView = null;
  }
}
