/*
 * Binds the three text views of a work-history row holder from its item view and later clears
 * them. The constructor fills the holder's fields, and unbind nulls them and may run only once per
 * binding.
 */
package com.symerex.bayininstitution.module.teacher.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class TeacherWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherWorkAdapter.ViewHolder target;

  public TeacherWorkAdapter$ViewHolder_ViewBinding(TeacherWorkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a TextView, so a mismatched
    // row layout fails as soon as the holder is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvInfo = null;
  }
}
