/*
 * Binds the three text fields of SettingActivity by id and attaches a click listener to each of
 * the five clickable views, each one forwarding to onViewClicked. The logout view is both a field
 * and a click target, so it is found once and then cast. Each clicked view is kept in its own
 * field so that unbind can detach its listener and drop the reference. DebouncingOnClickListener
 * wraps every click so that rapid repeated taps are filtered before they reach the Activity.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These five fields keep the click targets so that unbind can remove their listeners later.
   */
  private View viewLogout;

  private View viewHelp;

  private View viewCache;

  private View viewUpdate;

  private View viewAbout;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "field 'tv_setting_logout' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it assigns the field.
    target.tv_setting_logout = Utils.castView(view, R.id.tv_setting_logout, "field 'tv_setting_logout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    // The help, cache, update and about rows are only click targets and have no matching Activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tv_setting_logout = null;
    target.tvUpdate = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point at the Activity.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
