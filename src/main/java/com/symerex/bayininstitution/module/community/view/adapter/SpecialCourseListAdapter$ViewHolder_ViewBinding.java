/*
 * Attaches the seven views of a SpecialCourseListAdapter row to the holder's fields and detaches
 * them on unbind. Each view is found by id under the row view and checked against the field's
 * type, so the row layout must contain all seven with matching types. Unlike the grid cell's
 * binding, this one has no content container.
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

public class SpecialCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialCourseListAdapter.ViewHolder target;

  public SpecialCourseListAdapter$ViewHolder_ViewBinding(SpecialCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialCourseListAdapter.ViewHolder target = this.target;
    // target is copied into a local and nulled before the fields are cleared, so a second unbind
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClock = null;
    target.llTitle = null;
    target.ivImage = null;
    target.ivStatus = null;
    target.tvName = null;
    target.tvSchoolName = null;
  }
}
