/*
 * Looks up each view of the details layout by id, checks its class, and writes it into the
 * fragment's fields. Only iv_phone gets a click listener, which calls the fragment's onClicks()
 * with no view argument. unbind nulls every field and then detaches that listener through the
 * saved viewPhone, and it can run only once.
 */
package com.symerex.bayininstitution.module.learnsound.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.MyScrollView;
import com.youth.banner.Banner;

/**
 * The target's fields are assigned directly, so they must be reachable from this package.
 */
public class learnDetailsFragment_ViewBinding implements Unbinder {
  private learnDetailsFragment target;

  /**
   * Kept so unbind can remove the listener after target.ivPhone has already been nulled.
   */
  private View viewPhone;

  public learnDetailsFragment_ViewBinding(final learnDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
    target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
    target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    // The phone icon is both a field and clickable, so it is fetched once untyped and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClicks'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewPhone = view;
    // Debounced, so repeat taps in quick succession reach onClicks only once; the tapped view p0
    // is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    // tvPhone itself gets no listener here; only the icon reacts to taps.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The layout's iv_school_img must be a RoundedImageView, or binding fails with an exception
    // naming ivSchoolImg.
    target.ivSchoolImg = Utils.findRequiredViewAsType(source, R.id.iv_school_img, "field 'ivSchoolImg'", RoundedImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    learnDetailsFragment target = this.target;
    // this.target is nulled just below, so a second call ends here with an exception instead of
    // clearing stale references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.bannerDots = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.tvName = null;
    target.tvMi = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.ivPhone = null;
    target.tvPhone = null;
    target.webview = null;
    target.ivSchoolImg = null;
    target.scrollView = null;
    target.llContent = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
