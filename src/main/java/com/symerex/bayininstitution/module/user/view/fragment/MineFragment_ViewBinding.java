/*
 * Wires MineFragment's fields and click handlers to views in its layout and undoes that wiring on
 * unbind. The constructor looks up each view by id, casts it to the field's type and stores it in
 * the fragment. Views with a click method also get a DebouncingOnClickListener and are kept here
 * so unbind can detach them. Every clickable view except ll_setting goes to click(View), which
 * switches on the view id. unbind clears the fragment reference first, so a second call throws
 * IllegalStateException.
 */
package com.symerex.bayininstitution.module.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the fragment can keep it in its unbinder field and release the views from
 * onDestroyView.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it also guards against unbinding twice.
   */
  private MineFragment fragment;

  /**
   * Clickable views are held apart from the fragment fields so their listeners can still be
   * removed after those fields are cleared.
   */
  private View avatarView;

  private View noLogView;

  private View rlNameView;

  private View llSchoolView;

  private View llFootprintView;

  private View llSettingView;

  private View llEditView;

  private View llDeliveryView;

  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_profile_avatar, "field 'ivProfileAvatar' and method 'click'");
    fragment.ivProfileAvatar = Utils.castView(view, R.id.iv_profile_avatar, "field 'ivProfileAvatar'", CircleImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_log, "field 'tvNoLog' and method 'click'");
    fragment.tvNoLog = Utils.castView(view, R.id.tv_no_log, "field 'tvNoLog'", TextView.class);
    noLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    // Views without click handlers are looked up and cast in a single call and need no stored
    // reference here.
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    fragment.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    fragment.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'click'");
    fragment.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'click'");
    fragment.llSchool = Utils.castView(view, R.id.ll_school, "field 'llSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_footprint, "field 'llFootprint' and method 'click'");
    fragment.llFootprint = Utils.castView(view, R.id.ll_footprint, "field 'llFootprint'", LinearLayout.class);
    llFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    // ll_setting is the only click that goes to onSettingClick instead of click.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onSettingClick'");
    fragment.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onSettingClick();
      }
    });
    fragment.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    fragment.tvSchoolAddress = Utils.findRequiredViewAsType(source, R.id.tv_school_address, "field 'tvSchoolAddress'", TextView.class);
    fragment.tvSchoolModify = Utils.findRequiredViewAsType(source, R.id.tv_school_modify, "field 'tvSchoolModify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'click'");
    fragment.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
    fragment.tvNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_news_num, "field 'tvNewsNum'", TextView.class);
    // ll_delivery has no field in the fragment, only a click binding, so only the view is kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_delivery, "method 'click'");
    llDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.ivProfileAvatar = null;
    target.tvNoLog = null;
    target.tvName = null;
    target.rlHead = null;
    target.llName = null;
    target.rlName = null;
    target.llSchool = null;
    target.llFootprint = null;
    target.llSetting = null;
    target.ivSex = null;
    target.tvSchoolAddress = null;
    target.tvSchoolModify = null;
    target.llEdit = null;
    target.tvNewsNum = null;

    // Removing each listener drops its reference to the fragment, so the views no longer hold the
    // fragment after unbind.
    avatarView.setOnClickListener(null);
    avatarView = null;
    noLogView.setOnClickListener(null);
    noLogView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    llFootprintView.setOnClickListener(null);
    llFootprintView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    llDeliveryView.setOnClickListener(null);
    llDeliveryView = null;
  }
}
