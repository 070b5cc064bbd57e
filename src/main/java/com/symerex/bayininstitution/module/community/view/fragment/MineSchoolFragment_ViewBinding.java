/*
 * Connects MineSchoolFragment to its layout. It finds the banner, text, image, RecyclerView and
 * grid views and assigns them to the fragment's fields. It also attaches a debouncing click
 * listener to seven views, all forwarding to the one onViewClicked(View), which tells them apart
 * by id. Each clickable view is kept in a field of its own, so unbind() can remove its listener
 * after the fragment's fields are nulled; a second unbind() call throws.
 */
package com.symerex.bayininstitution.module.community.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.NoScrollGridView;

public class MineSchoolFragment_ViewBinding implements Unbinder {
  private MineSchoolFragment target;

  /**
   * One field per clicked view; the iv_sign view is both a bound field and a click source, while
   * the other six are click-only and have no field in the fragment.
   */
  private View signView;

  private View rankView;

  private View actView;

  private View questionView;

  private View videoView;

  private View notifyView;

  private View ruleView;

  public MineSchoolFragment_ViewBinding(final MineSchoolFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvAuthNum = Utils.findRequiredViewAsType(source, R.id.tv_auth_num, "field 'tvAuthNum'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing id reports every use of
    // it.
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    signView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment's switch can read its id.
        target.onViewClicked(p0);
      }
    });
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", RecyclerView.class);
    target.gvSpecialCourse = Utils.findRequiredViewAsType(source, R.id.gv_special_course, "field 'gvSpecialCourse'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank, "method 'onViewClicked'");
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_act, "method 'onViewClicked'");
    actView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onViewClicked'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notify, "method 'onViewClicked'");
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.banner = null;
    target.tvAuthNum = null;
    target.ivSign = null;
    target.rvQuestion = null;
    target.gvSpecialCourse = null;

    // The listeners are removed so these views stop holding references to the captured fragment.
    signView.setOnClickListener(null);
    signView = null;
    rankView.setOnClickListener(null);
    rankView = null;
    actView.setOnClickListener(null);
    actView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
