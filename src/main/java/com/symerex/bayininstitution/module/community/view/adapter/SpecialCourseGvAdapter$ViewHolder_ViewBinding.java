/*
 * Connects the eight views of a SpecialCourseGvAdapter cell, from the title bar to the content
 * container, to the holder's fields, and clears them on unbind. Every lookup searches the given
 * cell view by id and casts the result to the declared type, throwing if the view is missing.
 * ll_content is bound like the other views because the adapter draws the card shadow on it.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;

public class SpecialCourseGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialCourseGvAdapter.ViewHolder target;

  public SpecialCourseGvAdapter$ViewHolder_ViewBinding(SpecialCourseGvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    // In the layout, iv_image must be a RoundedImageView and not just an ImageView, or the type
    // check fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialCourseGvAdapter.ViewHolder target = this.target;
    // This guards against a repeated unbind: target is read into a local, checked, and nulled
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvTitle = null;
    target.ivClock = null;
    target.ivImage = null;
    target.ivStatus = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.ll_content = null;
  }
}
