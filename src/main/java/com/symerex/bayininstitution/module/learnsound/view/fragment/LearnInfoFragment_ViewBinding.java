/*
 * Connects LearnInfoFragment's four view fields to views in an inflated layout and clears them
 * again. The constructor looks each one up by id with a required, typed lookup. unbind nulls the
 * fields and drops the target, so a second call fails.
 */
package com.symerex.bayininstitution.module.learnsound.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class LearnInfoFragment_ViewBinding implements Unbinder {
  private LearnInfoFragment target;

  public LearnInfoFragment_ViewBinding(LearnInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.llCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LearnInfoFragment target = this.target;
    // Only one unbind per binding is allowed, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.llContent = null;
    target.empty = null;
    target.llCommentMore = null;
  }
}
