/*
 * Binds ShareDetailFragment's annotated fields to views in the inflated layout and routes taps on
 * the more-comments link to its onViewClicked. The constructor looks up each required view by id,
 * and each lookup fails if the view is missing or has another type. unbind nulls every bound field
 * and detaches the click listener, and calling it a second time throws.
 */
package com.symerex.bayininstitution.module.share.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class ShareDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShareDetailFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View commentMoreView;

  public ShareDetailFragment_ViewBinding(final ShareDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv_comment_total = Utils.findRequiredViewAsType(source, R.id.tv_comment_total, "field 'tv_comment_total'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description string names the field and method in the error raised when no view with this
    // id exists.
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onViewClicked'");
    target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    commentMoreView = view;
    // The debouncing listener suppresses rapid repeat taps, so one tap loads one more page rather
    // than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDetailFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so code that runs later must not touch
    // them.
    target.ll_content = null;
    target.webview = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tv_comment_total = null;
    target.recyclerView = null;
    target.tvCommentMore = null;

    // Clearing the listener drops its reference to the fragment.
    commentMoreView.setOnClickListener(null);
    commentMoreView = null;
  }
}
