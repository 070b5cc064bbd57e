/*
 * Looks up six child views by id for FootPrintItemAdapter.LessonHolder, stores them in the
 * holder's fields, and later clears them. The constructor runs on the UI thread and takes the
 * row's root view. unbind drops every view reference, and a second unbind is rejected because the
 * stored target is already null.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;

public class FootPrintItemAdapter$LessonHolder_ViewBinding implements Unbinder {
  private FootPrintItemAdapter.LessonHolder target;

  @UiThread
  public FootPrintItemAdapter$LessonHolder_ViewBinding(FootPrintItemAdapter.LessonHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing from the source view or the view has
    // another class. The quoted field text goes into that exception's message, so a layout lacking
    // any of these six ids cannot be bound.
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMi = Utils.findRequiredViewAsType(source, R.id.tv_mi, "field 'tvMi'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintItemAdapter.LessonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvMi = null;
    target.ivDelete = null;
    target.tv_price = null;
  }
}
