/*
 * Puts the views of a SignDaysDialog into its fields by resource id and clears them again. The
 * constructor looks up each required view inside source, and unbind sets the same eight fields
 * back to null. unbind may be called only once per binding.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class SignDaysDialog_ViewBinding implements Unbinder {
  private SignDaysDialog target;

  /**
   * source must contain every listed id; findRequiredViewAsType throws when a view is missing or
   * of another type, and the field string names the field in that message.
   */
  public SignDaysDialog_ViewBinding(SignDaysDialog target, View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ZzHorizontalProgressBar.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.ivLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_level1, "field 'ivLevel1'", ImageView.class);
    target.tvLevel1 = Utils.findRequiredViewAsType(source, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.ivLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_level2, "field 'ivLevel2'", ImageView.class);
    target.tvLevel2 = Utils.findRequiredViewAsType(source, R.id.tv_level2, "field 'tvLevel2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SignDaysDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the old view tree.
    target.progress = null;
    target.gridview = null;
    target.ivLevel1 = null;
    target.tvLevel1 = null;
    target.tvExperience = null;
    target.ivLevel2 = null;
    target.tvLevel2 = null;
    target.tvTitle = null;
  }
}
