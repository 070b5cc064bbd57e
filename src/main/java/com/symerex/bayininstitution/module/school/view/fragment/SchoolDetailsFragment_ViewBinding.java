/*
 * Looks up each view field of SchoolDetailsFragment in its inflated layout and hooks a debounced
 * click on the phone text to onPhoneClicked. unbind nulls every bound field and detaches that
 * listener. It throws if the bindings were already cleared.
 */
package com.symerex.bayininstitution.module.school.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.MyScrollView;

public class SchoolDetailsFragment_ViewBinding implements Unbinder {
  private SchoolDetailsFragment target;

  /**
   * Kept only so that unbind can detach the phone click listener.
   */
  private View phoneView;

  public SchoolDetailsFragment_ViewBinding(SchoolDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // One lookup serves both the field and the click method, so the failure description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onPhoneClicked'");
    // castView fails with the field description when the view is not a TextView.
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPhoneClicked();
      }
    });
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of clearing them twice.
    this.target = null;

    target.banner = null;
    target.tvName = null;
    target.tvMi = null;
    target.tvAddress = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.rlAddress = null;
    target.webview = null;
    target.llContent = null;
    target.scrollView = null;
    target.bannerDots = null;

    // Detaching the listener stops the view from holding the fragment through its callback.
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
