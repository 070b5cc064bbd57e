/*
 * Finds the cover image, title text and info text by id for MyCollectCourseListAdapter.ViewHolder
 * and stores them in its fields. unbind later nulls the three fields and throws if it is called a
 * second time.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;

public class MyCollectCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectCourseListAdapter.ViewHolder target;

  @UiThread
  public MyCollectCourseListAdapter$ViewHolder_ViewBinding(MyCollectCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row view or has the wrong class.
    // The quoted field name appears in the error message.
    target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectCourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverBig = null;
    target.tvTitle = null;
    target.tvInfo = null;
  }
}
