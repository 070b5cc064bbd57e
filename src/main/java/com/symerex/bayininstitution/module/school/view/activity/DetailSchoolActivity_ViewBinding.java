/*
 * Attaches DetailSchoolActivity's annotated fields to the views of a layout and routes clicks on
 * five of those views to its onClicks method. The constructor finds each view by id, checks it
 * against the field's type and stores it in the activity. It also keeps the clickable views in
 * private fields so their listeners can be detached later. unbind clears the activity's view
 * fields and listeners, and it may succeed only once.
 */
package com.symerex.bayininstitution.module.school.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.viewpager.NoScrollViewPager;

public class DetailSchoolActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null marks the bindings as
   * cleared.
   */
  private DetailSchoolActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, even for views that have
   * no matching field in the activity.
   */
  private View viewBack1;

  private View viewShare1;

  private View viewBack2;

  private View viewShare2;

  private View viewEditSchool;

  public DetailSchoolActivity_ViewBinding(final DetailSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout has no view with this id. The description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_scroll_one_back1, "field 'ivScrollOneBack1' and method 'onClicks'");
    // castView checks that the found view is an ImageView before assigning it to the activity
    // field.
    target.ivScrollOneBack1 = Utils.castView(view, R.id.iv_scroll_one_back1, "field 'ivScrollOneBack1'", ImageView.class);
    viewBack1 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before clicks are
    // re-enabled after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scroll_one_share1, "field 'ivScrollOneShare1' and method 'onClicks'");
    target.ivScrollOneShare1 = Utils.castView(view, R.id.iv_scroll_one_share1, "field 'ivScrollOneShare1'", ImageView.class);
    viewShare1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Views with no click binding are fetched and type-checked in one step.
    target.rlScrollOneTitle1 = Utils.findRequiredViewAsType(source, R.id.rl_scroll_one_title1, "field 'rlScrollOneTitle1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scroll_one_back2, "field 'ivScrollOneBack2' and method 'onClicks'");
    target.ivScrollOneBack2 = Utils.castView(view, R.id.iv_scroll_one_back2, "field 'ivScrollOneBack2'", ImageView.class);
    viewBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scroll_one_share2, "field 'ivScrollOneShare2' and method 'onClicks'");
    target.ivScrollOneShare2 = Utils.castView(view, R.id.iv_scroll_one_share2, "field 'ivScrollOneShare2'", ImageView.class);
    viewShare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tlScrollOneTab = Utils.findRequiredViewAsType(source, R.id.tl_scroll_one_tab, "field 'tlScrollOneTab'", SlidingTabLayout.class);
    target.rlScrollOneTitle2 = Utils.findRequiredViewAsType(source, R.id.rl_scroll_one_title2, "field 'rlScrollOneTitle2'", RelativeLayout.class);
    target.nsvScrollOneVp = Utils.findRequiredViewAsType(source, R.id.nsv_scroll_one_vp, "field 'nsvScrollOneVp'", NoScrollViewPager.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // rl_edit_school is bound only for clicks, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_edit_school, "method 'onClicks'");
    viewEditSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy allows this.target to be nulled first. A second call then finds null and throws
    // IllegalStateException.
    DetailSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views it was bound to.
    target.ivScrollOneBack1 = null;
    target.ivScrollOneShare1 = null;
    target.rlScrollOneTitle1 = null;
    target.ivScrollOneBack2 = null;
    target.ivScrollOneShare2 = null;
    target.tlScrollOneTab = null;
    target.rlScrollOneTitle2 = null;
    target.nsvScrollOneVp = null;
    target.rlContent = null;

    // Removes each listener, so the views no longer hold the wrapper that calls back into the
    // activity.
    viewBack1.setOnClickListener(null);
    viewBack1 = null;
    viewShare1.setOnClickListener(null);
    viewShare1 = null;
    viewBack2.setOnClickListener(null);
    viewBack2 = null;
    viewShare2.setOnClickListener(null);
    viewShare2 = null;
    viewEditSchool.setOnClickListener(null);
    viewEditSchool = null;
  }
}
