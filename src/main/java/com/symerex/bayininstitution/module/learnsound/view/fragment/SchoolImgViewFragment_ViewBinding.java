/*
 * Fills SchoolImgViewFragment's web view and two layout fields from an inflated view and nulls
 * them on unbind. Each lookup is required and typed, so a missing id or a wrong class fails at
 * bind time instead of later.
 */
package com.symerex.bayininstitution.module.learnsound.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class SchoolImgViewFragment_ViewBinding implements Unbinder {
  private SchoolImgViewFragment target;

  public SchoolImgViewFragment_ViewBinding(SchoolImgViewFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SchoolImgViewFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.llContent = null;
    target.empty = null;
  }
}
