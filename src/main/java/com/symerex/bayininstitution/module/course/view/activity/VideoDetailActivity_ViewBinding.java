/*
 * Binds the five views the video detail activity uses, looking each up by id in the given root
 * view, and nulls them on unbind. Every lookup is required, so a layout lacking any of these ids
 * fails when binding, not later.
 */
package com.symerex.bayininstitution.module.course.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.video.JZVideoPlayerStandardImpl;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // Each view is cast to the field's declared type, so the layout must use matching view
    // classes.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandardImpl.class);
    target.tvTryLook = Utils.findRequiredViewAsType(source, R.id.tv_try_look, "field 'tvTryLook'", TextView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Binding is single-use: after one unbind the target is gone and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.tvTryLook = null;
    target.tlTab = null;
    target.viewPager = null;
    target.llContent = null;
  }
}
