/*
 * Connects a BannerViewHolder to its inflated item layout. The constructor fills the holder's
 * banner and dot-container fields from source and routes clicks on the authentication, lookagency
 * and resume views to the holder's single onViewClicked method, which tells them apart by the
 * clicked view. Those three views are also kept here so that unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;

public class IndexAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.BannerViewHolder target;

  /**
   * Kept only so unbind can remove the listener, since the holder has no field for this view.
   */
  private View authenticationView;

  private View lookagencyView;

  private View resumeView;

  public IndexAdapter$BannerViewHolder_ViewBinding(
      final IndexAdapter.BannerViewHolder target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
    // A required lookup throws if source lacks the id, so a layout missing any of these views
    // fails at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onViewClicked'");
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lookagency, "method 'onViewClicked'");
    lookagencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resume, "method 'onViewClicked'");
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IndexAdapter.BannerViewHolder target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.bannerDots = null;

    authenticationView.setOnClickListener(null);
    authenticationView = null;
    lookagencyView.setOnClickListener(null);
    lookagencyView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
  }
}
