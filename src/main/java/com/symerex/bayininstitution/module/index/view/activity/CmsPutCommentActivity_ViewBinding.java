/*
 * Binds CmsPutCommentActivity's three view fields by id from the source view. unbind nulls them
 * and throws IllegalStateException if it is called a second time.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class CmsPutCommentActivity_ViewBinding implements Unbinder {
  private CmsPutCommentActivity target;

  public CmsPutCommentActivity_ViewBinding(CmsPutCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message if the id is missing or the view
    // is not the expected type.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CmsPutCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.tv_title = null;
    target.tvNum = null;
  }
}
