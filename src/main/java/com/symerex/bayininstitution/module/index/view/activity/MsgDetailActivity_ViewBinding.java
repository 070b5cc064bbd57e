/*
 * Generated ButterKnife binder for MsgDetailActivity. It fills the activity's five view fields
 * from the source view and sends clicks on the edit-news row to onClicks(View). unbind nulls those
 * fields and removes the row's listener, and it throws if called after the bindings are cleared.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class MsgDetailActivity_ViewBinding implements Unbinder {
  private MsgDetailActivity target;

  /**
   * Held separately so the listener can be removed after rlEditNews is set to null.
   */
  private View editNewsView;

  public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvStartUi = Utils.findRequiredViewAsType(source, R.id.tv_start_ui, "field 'tvStartUi'", TextView.class);
    // The row serves as both field and click target, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_edit_news, "field 'rlEditNews' and method 'onClicks'");
    target.rlEditNews = Utils.castView(view, R.id.rl_edit_news, "field 'rlEditNews'", RelativeLayout.class);
    editNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the views are released. The null check turns a
    // repeated unbind into an IllegalStateException.
    MsgDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvType = null;
    target.tvInfo = null;
    target.tvStartUi = null;
    target.rlEditNews = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    editNewsView.setOnClickListener(null);
    editNewsView = null;
  }
}
