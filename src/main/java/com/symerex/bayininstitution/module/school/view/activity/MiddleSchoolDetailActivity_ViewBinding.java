/*
 * Binds the MiddleSchoolDetailActivity views. The constructor looks up nine required views in the
 * given root and stores them in the activity's fields, then hooks five views to the activity's
 * onViewClicked. unbind undoes both steps and may run only once. After it runs, the activity's
 * view fields are null and the click views have no listener.
 */
package com.symerex.bayininstitution.module.school.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.youth.banner.Banner;

/**
 * The five clickable ids (pinned to their numbers in values/public.xml) all go to onViewClicked.
 */
public class MiddleSchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private MiddleSchoolDetailActivity target;

  /**
   * The views given click listeners, kept in the same order as ids so unbind can remove their
   * listeners.
   */
  private View[] clickViews;

  public MiddleSchoolDetailActivity_ViewBinding(final MiddleSchoolDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout change fails here instead of later.
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    int[] ids = {R.id.iv_back, R.id.tv_menu, R.id.rl_address, R.id.tv_mi, R.id.iv_phone};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // The debouncing listener swallows rapid repeat clicks, so a quick double tap calls
      // onViewClicked once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MiddleSchoolDetailActivity target = this.target;
    // A second call throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMenu = null;
    target.banner = null;
    target.tvName = null;
    target.tvAddress = null;
    target.webview = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.tvMi = null;
    target.ll_content = null;

    // Removing the listeners stops the views holding the anonymous listeners, which hold the
    // activity.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
