/*
 * Generated ButterKnife binder for LookagencyActivity that binds no fields. It only sends clicks
 * on the edit-code and open-picture views to the activity's single onClicks(View), which tells
 * them apart by the view passed in. unbind detaches both listeners and throws if called a second
 * time.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class LookagencyActivity_ViewBinding implements Unbinder {
  private LookagencyActivity target;

  /**
   * Both clicked views are kept because the activity has no fields holding them, and unbind needs
   * them to remove the listeners.
   */
  private View editCodeView;

  private View openPictureView;

  public LookagencyActivity_ViewBinding(final LookagencyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit_code, "method 'onClicks'");
    editCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_openpicture, "method 'onClicks'");
    openPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first marks the binder cleared, so a repeated unbind hits the check above.
    target = null;

    editCodeView.setOnClickListener(null);
    editCodeView = null;
    openPictureView.setOnClickListener(null);
    openPictureView = null;
  }
}
