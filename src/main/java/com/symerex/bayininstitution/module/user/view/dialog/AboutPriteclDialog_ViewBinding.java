/*
 * Connects an AboutPriteclDialog to its inflated views. It fills tvTitle and webview, and sends
 * taps on the close icon to onClicks through a debouncing listener. unbind releases these
 * references and may run only once.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class AboutPriteclDialog_ViewBinding implements Unbinder {
  private AboutPriteclDialog target;

  private View closeView;

  public AboutPriteclDialog_ViewBinding(AboutPriteclDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webview'", WebView.class);
    // The close view is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicks'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  public void unbind() {
    AboutPriteclDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webview = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
