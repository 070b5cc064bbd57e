/*
 * Binds the views of a LessonOrderMainFragment layout to the fragment's fields and wires click
 * handling for eight day and week tiles, then undoes all of it on unbind. The constructor looks up
 * each view in the given source view by resource id, casts it where a specific type is needed and
 * stores it on the target. The eight clickable tiles are also kept in this object's own fields,
 * because unbind needs them to detach their listeners after the fragment's references are cleared.
 * unbind must be called at most once per instance.
 */
package com.symerex.bayininstitution.module.index.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.symerex.bayininstitution.R;

public class LessonOrderMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to reject a
   * second unbind.
   */
  private LessonOrderMainFragment target;

  /**
   * These eight fields hold the same views as the fragment's clickable tile fields. They let
   * unbind remove the listeners even after the fragment's own fields have been set to null.
   */
  private View llDaySalesCourseView;
  private View llDayWriteOffView;
  private View llWeekSalesCourseView;
  private View llWeekWriteOffView;
  private View llDaySalesCourseSmallView;
  private View llDayWriteOffSmallView;
  private View llWeekSalesCourseSmallView;
  private View llWeekWriteOffSmallView;

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source or the view
   * has the wrong type. The quoted field name in the message is used only in that error text, so a
   * layout change fails here at bind time rather than later.
   */
  public LessonOrderMainFragment_ViewBinding(final LessonOrderMainFragment target, View source) {
    this.target = target;

    target.bgContent = Utils.findRequiredView(source, R.id.bg_content, "field 'bgContent'");
    target.bgToolbarClose = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bgToolbarClose'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.include_toolbar_close = Utils.findRequiredView(source, R.id.include_toolbar_close, "field 'include_toolbar_close'");
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One variable is reused for each clickable tile. It is found once, cast into the fragment's
    // field, saved for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_day_sales_course, "field 'llDaySalesCourse' and method 'onClicks'");
    target.llDaySalesCourse = Utils.castView(view, R.id.ll_day_sales_course, "field 'llDaySalesCourse'", LinearLayout.class);
    llDaySalesCourseView = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous one's reset
    // has run. This keeps a fast double tap from calling onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight tiles call the same onClicks, so that method must tell them apart by the id of
        // v.
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_write_off, "field 'llDayWriteOff' and method 'onClicks'");
    target.llDayWriteOff = Utils.castView(view, R.id.ll_day_write_off, "field 'llDayWriteOff'", LinearLayout.class);
    llDayWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week_sales_course, "field 'llWeekSalesCourse' and method 'onClicks'");
    target.llWeekSalesCourse = Utils.castView(view, R.id.ll_week_sales_course, "field 'llWeekSalesCourse'", LinearLayout.class);
    llWeekSalesCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week_write_off, "field 'llWeekWriteOff' and method 'onClicks'");
    target.llWeekWriteOff = Utils.castView(view, R.id.ll_week_write_off, "field 'llWeekWriteOff'", LinearLayout.class);
    llWeekWriteOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // The four small tiles are bound exactly like the four large ones above and share the same
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_day_sales_course_small, "field 'llDaySalesCourseSmall' and method 'onClicks'");
    target.llDaySalesCourseSmall = Utils.castView(view, R.id.ll_day_sales_course_small, "field 'llDaySalesCourseSmall'", LinearLayout.class);
    llDaySalesCourseSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_write_off_small, "field 'llDayWriteOffSmall' and method 'onClicks'");
    target.llDayWriteOffSmall = Utils.castView(view, R.id.ll_day_write_off_small, "field 'llDayWriteOffSmall'", LinearLayout.class);
    llDayWriteOffSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week_sales_course_small, "field 'llWeekSalesCourseSmall' and method 'onClicks'");
    target.llWeekSalesCourseSmall = Utils.castView(view, R.id.ll_week_sales_course_small, "field 'llWeekSalesCourseSmall'", LinearLayout.class);
    llWeekSalesCourseSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_week_write_off_small, "field 'llWeekWriteOffSmall' and method 'onClicks'");
    target.llWeekWriteOffSmall = Utils.castView(view, R.id.ll_week_write_off_small, "field 'llWeekWriteOffSmall'", LinearLayout.class);
    llWeekWriteOffSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // The toolbar and the text views that follow only receive values and get no listeners.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSalesDay = Utils.findRequiredViewAsType(source, R.id.tv_sales_day, "field 'tvSalesDay'", TextView.class);
    target.tvSalesWeek = Utils.findRequiredViewAsType(source, R.id.tv_sales_week, "field 'tvSalesWeek'", TextView.class);
    target.tvDaySales = Utils.findRequiredViewAsType(source, R.id.tv_day_sales, "field 'tvDaySales'", TextView.class);
    target.tvWeekSales = Utils.findRequiredViewAsType(source, R.id.tv_week_sales, "field 'tvWeekSales'", TextView.class);
    target.tvOrderNumAll = Utils.findRequiredViewAsType(source, R.id.tv_order_num_all, "field 'tvOrderNumAll'", TextView.class);
    target.tvDayWrite = Utils.findRequiredViewAsType(source, R.id.tv_day_write, "field 'tvDayWrite'", TextView.class);
    target.tvWeekWrite = Utils.findRequiredViewAsType(source, R.id.tv_week_write, "field 'tvWeekWrite'", TextView.class);
    target.tvWriteDay = Utils.findRequiredViewAsType(source, R.id.tv_write_day, "field 'tvWriteDay'", TextView.class);
    target.tvWriteWeek = Utils.findRequiredViewAsType(source, R.id.tv_write_week, "field 'tvWriteWeek'", TextView.class);
  }

  @Override
  public void unbind() {
    LessonOrderMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the guard above instead of running
    // the cleanup twice.
    this.target = null;

    // Dropping these references keeps the fragment from holding onto a view hierarchy that is no
    // longer displayed.
    target.bgContent = null;
    target.bgToolbarClose = null;
    target.toolbarLayout = null;
    target.include_toolbar_close = null;
    target.appBar = null;
    target.recyclerView = null;
    target.llDaySalesCourse = null;
    target.llDayWriteOff = null;
    target.llWeekSalesCourse = null;
    target.llWeekWriteOff = null;
    target.llDaySalesCourseSmall = null;
    target.llDayWriteOffSmall = null;
    target.llWeekSalesCourseSmall = null;
    target.llWeekWriteOffSmall = null;
    target.toolbar = null;
    target.tvSalesDay = null;
    target.tvSalesWeek = null;
    target.tvDaySales = null;
    target.tvWeekSales = null;
    target.tvOrderNumAll = null;
    target.tvDayWrite = null;
    target.tvWeekWrite = null;
    target.tvWriteDay = null;
    target.tvWriteWeek = null;

    // Each anonymous listener captures target, so it is detached here to stop the views from
    // keeping the fragment reachable.
    llDaySalesCourseView.setOnClickListener(null);
    llDaySalesCourseView = null;
    llDayWriteOffView.setOnClickListener(null);
    llDayWriteOffView = null;
    llWeekSalesCourseView.setOnClickListener(null);
    llWeekSalesCourseView = null;
    llWeekWriteOffView.setOnClickListener(null);
    llWeekWriteOffView = null;
    llDaySalesCourseSmallView.setOnClickListener(null);
    llDaySalesCourseSmallView = null;
    llDayWriteOffSmallView.setOnClickListener(null);
    llDayWriteOffSmallView = null;
    llWeekSalesCourseSmallView.setOnClickListener(null);
    llWeekSalesCourseSmallView = null;
    llWeekWriteOffSmallView.setOnClickListener(null);
    llWeekWriteOffSmallView = null;
  }
}
