/*
 * Binds a NewsTeacherActivity's @BindView fields to views found by resource id in the source view,
 * checking each for presence and type. unbind nulls the fields again. There are no click handlers,
 * so there is no listener to track.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class NewsTeacherActivity_ViewBinding implements Unbinder {
  private NewsTeacherActivity target;

  /**
   * Any missing id or wrong view class makes the Utils lookup throw, with the field named in the
   * message.
   */
  public NewsTeacherActivity_ViewBinding(NewsTeacherActivity target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_title, "field 'tvTeacherTitle'", TextView.class);
    target.tvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info, "field 'tvTeacherInfo'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.llTeacherName = Utils.findRequiredViewAsType(source, R.id.ll_teacher_name, "field 'llTeacherName'", LinearLayout.class);
    target.tvTeacherPhone = Utils.findRequiredViewAsType(source, R.id.tv_teacher_phone, "field 'tvTeacherPhone'", TextView.class);
    target.llTeacherPhone = Utils.findRequiredViewAsType(source, R.id.ll_teacher_phone, "field 'llTeacherPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsTeacherActivity target = this.target;
    // Because target is cleared right after this check, calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTeacherTitle = null;
    target.tvTeacherInfo = null;
    target.tvTeacherName = null;
    target.llTeacherName = null;
    target.tvTeacherPhone = null;
    target.llTeacherPhone = null;
  }
}
