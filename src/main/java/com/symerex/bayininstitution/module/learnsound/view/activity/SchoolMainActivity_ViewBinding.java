/*
 * Binds eleven views into SchoolMainActivity's fields and wires the more and back icons to
 * onViewClicked through debouncing listeners. The back icon has no field in the activity, so it is
 * looked up only for its listener and kept in backView. unbind clears the fields and detaches both
 * listeners, and it throws if it is called a second time.
 */
package com.symerex.bayininstitution.module.learnsound.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.viewpager.AutofitViewPager;

public class SchoolMainActivity_ViewBinding implements Unbinder {
  private SchoolMainActivity target;

  /**
   * Both views are held only so unbind can detach their click listeners.
   */
  private View moreView;

  private View backView;

  public SchoolMainActivity_ViewBinding(final SchoolMainActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The more icon is both a field and a click source, so the error description names both of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    target.tvLbs = Utils.findRequiredViewAsType(source, R.id.tv_lbs, "field 'tvLbs'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutofitViewPager.class);
    target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
    target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolMainActivity target = this.target;
    // The guard allows a single unbind; target is nulled right after it so a repeat call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ivMore = null;
    target.tvName = null;
    target.tvMi = null;
    target.tvLbs = null;
    target.tvTel = null;
    target.ivWord = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;

    // Removing the listeners drops the captured activity reference held by each view.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
