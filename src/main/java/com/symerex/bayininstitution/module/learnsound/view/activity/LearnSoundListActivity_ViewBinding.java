/*
 * Connects the activity's views and click handlers to its fields under ButterKnife's Unbinder
 * contract. The constructor finds each view by id in source and assigns it to the matching field,
 * and unbind clears them again. Five views (iv_menu, tv_all, tv_grade, tv_area, ll_city) get a
 * DebouncingOnClickListener that forwards the click to onViewClicked. Those five are kept in
 * fields so that unbind can detach their listeners. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.symerex.bayininstitution.module.learnsound.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.ADTextView;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class LearnSoundListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which marks this binding as
   * cleared.
   */
  private LearnSoundListActivity target;

  /**
   * The views with click bindings are held only so that unbind can remove their listeners.
   */
  private View viewIvMenu;

  private View viewTvAll;

  private View viewTvGrade;

  private View viewTvArea;

  private View viewLlCity;

  /**
   * Each findRequired call throws if its id is missing from source, with a message naming the
   * field or method. The layout must therefore contain every id listed here.
   */
  public LearnSoundListActivity_ViewBinding(final LearnSoundListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    // iv_menu is found once as a plain View and then cast to the field type. The same instance
    // fills ivSearch and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_menu, "field 'ivSearch'", AppCompatImageView.class);
    viewIvMenu = view;
    // The listener filters out rapid repeat clicks before forwarding, so one quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", ADTextView.class);
    target.tvAround = Utils.findRequiredViewAsType(source, R.id.tv_around, "field 'tvAround'", TextView.class);
    target.rvAround = Utils.findRequiredViewAsType(source, R.id.rv_around, "field 'rvAround'", RecyclerView.class);
    target.llAround = Utils.findRequiredViewAsType(source, R.id.ll_around, "field 'llAround'", LinearLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    viewTvGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
    target.rvLabels = Utils.findRequiredViewAsType(source, R.id.rv_labels, "field 'rvLabels'", RecyclerView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RefreshRecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.bannerDots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'bannerDots'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // ll_city has no field; only its click is bound, which is why it is found without a cast.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every bound field and detaches each click listener, so the views no longer hold the
   * activity.
   */
  @Override
  public void unbind() {
    LearnSoundListActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.ivSearch = null;
    target.llHeader = null;
    target.banner = null;
    target.switchView = null;
    target.tvAround = null;
    target.rvAround = null;
    target.llAround = null;
    target.tvClass = null;
    target.rvClass = null;
    target.llClass = null;
    target.tvAll = null;
    target.tvGrade = null;
    target.tvArea = null;
    target.llTable = null;
    target.rvLabels = null;
    target.rvData = null;
    target.coordinatorLayout = null;
    target.tvCity = null;
    target.ivGrade = null;
    target.ivArea = null;
    target.rvTag = null;
    target.bannerDots = null;
    target.appBar = null;

    // The listener views are held on this binding, not on target, so they are still reachable
    // after target's fields are nulled.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvGrade.setOnClickListener(null);
    viewTvGrade = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
  }
}
