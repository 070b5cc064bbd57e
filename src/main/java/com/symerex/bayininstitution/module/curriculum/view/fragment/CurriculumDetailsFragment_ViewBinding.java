/*
 * Looks up each view of the details layout by id, checks its class, and stores it straight into
 * the target fragment's fields, so those fields cannot be private. tv_address and tv_phone also
 * get debounced click listeners that both call the same onClicks(View), which has to tell them
 * apart by the view passed in. The two clickable views are kept in fields because unbind needs
 * them to drop their listeners after it has nulled every target field. A binding can be unbound
 * only once.
 */
package com.symerex.bayininstitution.module.curriculum.view.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.MyScrollView;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;

/**
 * Fills the fragment's view fields from the inflated layout and wires the address and phone taps
 * to onClicks; unbind undoes both.
 */
public class CurriculumDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this to reject a second call.
   */
  private CurriculumDetailsFragment target;

  /**
   * Held only so unbind can remove the listener, because the target's tvAddress field is cleared
   * before that happens.
   */
  private View addressView;

  private View phoneView;

  public CurriculumDetailsFragment_ViewBinding(final CurriculumDetailsFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another class stops binding with an exception
    // whose message names the quoted field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // The address view is both stored as a field and made clickable, so it is fetched once untyped
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClicks'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    // The debouncing listener ignores repeat taps in quick succession, so one fast double tap does
    // not run onClicks twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClicks'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    // Same handler as the address view; the ivPhone icon itself is not wired here, only tv_phone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSchoolTime = Utils.findRequiredViewAsType(source, R.id.tv_school_time, "field 'tvSchoolTime'", TextView.class);
    target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tvAllNum'", TextView.class);
    target.llAllnum = Utils.findRequiredViewAsType(source, R.id.ll_allnum, "field 'llAllnum'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.llCommentMore = Utils.findRequiredViewAsType(source, R.id.ll_comment_more, "field 'llCommentMore'", LinearLayout.class);
    // rlAddress is looked up as a LinearLayout, so the layout's rl_address must be one or a
    // subclass of it.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    CurriculumDetailsFragment target = this.target;
    // Guards against a second unbind: target is cleared just below, so calling again throws
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPhone = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvSchoolTime = null;
    target.tagFlow = null;
    target.tvPriceType = null;
    target.tvMoney = null;
    target.tvAllNum = null;
    target.llAllnum = null;
    target.llContent = null;
    target.webview = null;
    target.bannerDots = null;
    target.banner = null;
    target.rvTeacher = null;
    target.recyclerView = null;
    target.llOther = null;
    target.llCommentMore = null;
    target.rlAddress = null;
    target.scrollView = null;

    // Removing the listeners after the fields are nulled still works because the views are reached
    // through these saved references, not through the fragment.
    addressView.setOnClickListener(null);
    addressView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
  }
}
