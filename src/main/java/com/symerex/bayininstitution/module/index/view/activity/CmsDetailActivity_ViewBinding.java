/*
 * Connects CmsDetailActivity's fields to the views found by id in the given source view, and
 * routes clicks on the like row to onViewClicked. Each lookup goes through Utils, whose quoted
 * text names the field or method in the failure message when an id is missing or has the wrong
 * type. unbind nulls every field and removes the listener, and a second unbind call throws
 * IllegalStateException.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class CmsDetailActivity_ViewBinding implements Unbinder {
  private CmsDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View llPariseView;

  public CmsDetailActivity_ViewBinding(final CmsDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVisible = Utils.findRequiredViewAsType(source, R.id.tv_visible, "field 'tvVisible'", TextView.class);
    target.ivParise = Utils.findRequiredViewAsType(source, R.id.iv_parise, "field 'ivParise'", ImageView.class);
    // The like row is looked up once as a plain View for the listener and then cast for the field,
    // so both uses share one lookup.
    llPariseView = Utils.findRequiredView(source, R.id.ll_parise, "field 'll_parise' and method 'onViewClicked'");
    target.ll_parise = Utils.castView(llPariseView, R.id.ll_parise, "field 'll_parise'", LinearLayout.class);
    // The debouncing listener keeps a rapid second tap from calling onViewClicked again before the
    // first tap has been handled.
    llPariseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_parise = Utils.findRequiredViewAsType(source, R.id.tv_parise, "field 'tv_parise'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CmsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvVisible = null;
    target.ivParise = null;
    target.ll_parise = null;
    target.tv_parise = null;
    target.tv_time = null;
    target.webview = null;
    target.llContent = null;

    // The listener is removed so the row no longer holds the activity after unbinding.
    llPariseView.setOnClickListener(null);
    llPariseView = null;
  }
}
