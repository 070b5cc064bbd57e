/*
 * Connects RankActivity to its layout. It finds ten views by id, casts them and assigns them to
 * the activity's fields. It routes clicks on four views (week tab, total tab, rule link, task
 * link) to onViewClicked through debouncing listeners. The task view gets a listener but no field.
 * unbind sets the fields to null, then removes the four listeners through the views saved here,
 * and it fails if called twice.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  /**
   * Each clickable view is saved in its own field, so unbind can clear its listener after the
   * activity's field is gone.
   */
  private View tvWeekRankView;

  private View totalRankView;

  private View ruleView;

  private View taskView;

  /**
   * target is final so the anonymous listeners below can call the activity's onViewClicked.
   */
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvNo1 = Utils.findRequiredViewAsType(source, R.id.tv_no1, "field 'tvNo1'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Views that are both a field and a click target are fetched with findRequiredView and then
    // cast with castView. The cast throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_week_rank, "field 'tvWeekRank' and method 'onViewClicked'");
    target.tvWeekRank = Utils.castView(view, R.id.tv_week_rank, "field 'tvWeekRank'", TextView.class);
    tvWeekRankView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_rank, "field 'tvTotalRank' and method 'onViewClicked'");
    target.tvTotalRank = Utils.castView(view, R.id.tv_total_rank, "field 'tvTotalRank'", TextView.class);
    totalRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only fields are found and cast in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMineNo = Utils.findRequiredViewAsType(source, R.id.tv_mine_no, "field 'tvMineNo'", TextView.class);
    target.tvMineClass = Utils.findRequiredViewAsType(source, R.id.tv_mine_class, "field 'tvMineClass'", TextView.class);
    target.tvMineAct = Utils.findRequiredViewAsType(source, R.id.tv_mine_act, "field 'tvMineAct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_task has no field in the activity. Only its click handler is bound, and taskView is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_task, "method 'onViewClicked'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
    target.tvNo1 = null;
    target.tvDate = null;
    target.tvWeekRank = null;
    target.tvTotalRank = null;
    target.recyclerView = null;
    target.tvMineNo = null;
    target.tvMineClass = null;
    target.tvMineAct = null;
    target.tvRule = null;

    // Removing the listeners means these views no longer hold a reference to the activity through
    // target.
    tvWeekRankView.setOnClickListener(null);
    tvWeekRankView = null;
    totalRankView.setOnClickListener(null);
    totalRankView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    taskView.setOnClickListener(null);
    taskView = null;
  }
}
