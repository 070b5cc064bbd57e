/*
 * Binds InstitutionManagerActivity's tab layout and pager by id, and attaches debounced click
 * listeners to three views that all call onClicks. onClicks tells the three apart by view id.
 * unbind nulls both fields, removes all three listeners and throws IllegalStateException on a
 * second call.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayininstitution.R;

public class InstitutionManagerActivity_ViewBinding implements Unbinder {
  private InstitutionManagerActivity target;

  /**
   * The three click targets are kept so unbind can remove their listeners.
   */
  private View authenticationView;

  private View resumeView;

  private View addLessonView;

  public InstitutionManagerActivity_ViewBinding(final InstitutionManagerActivity target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The quoted text names only the method because these views are used for clicks and are not
    // stored as fields.
    authenticationView = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onClicks'");
    authenticationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    resumeView = Utils.findRequiredView(source, R.id.ll_resume, "method 'onClicks'");
    resumeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    addLessonView = Utils.findRequiredView(source, R.id.rl_add_lesson, "method 'onClicks'");
    // Like the other two listeners, this one passes the clicked view so onClicks can switch on its
    // id.
    addLessonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    InstitutionManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above.
    this.target = null;

    target.tlTab = null;
    target.viewPager = null;

    authenticationView.setOnClickListener(null);
    authenticationView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    addLessonView.setOnClickListener(null);
    addLessonView = null;
  }
}
