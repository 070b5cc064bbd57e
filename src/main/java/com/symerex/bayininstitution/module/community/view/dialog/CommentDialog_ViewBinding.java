/*
 * Wires CommentDialog to its layout: it finds the text box and the send button, stores them in the
 * dialog's fields and routes send clicks to onViewClicked through a debouncing listener; unbind()
 * reverses all of this.
 */
package com.symerex.bayininstitution.module.community.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  /**
   * Kept here so unbind can detach the click listener after the dialog's tvSend field has been
   * cleared.
   */
  private View sendView;

  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMsg = null;
    target.tvSend = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
