/*
 * Binds the screening dialog's list and routes taps on its cancel, confirm and clear views to one
 * handler, onViewClicked, which tells them apart by view id. unbind clears the list field and
 * detaches all three listeners.
 */
package com.symerex.bayininstitution.module.musical.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class ScreenCommodityDialog_ViewBinding implements Unbinder {
  private ScreenCommodityDialog target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewIvCancle;

  private View viewTvConfirm;

  private View viewTvClear;

  public ScreenCommodityDialog_ViewBinding(final ScreenCommodityDialog target, View source) {
    this.target = target;

    View view;
    // The list is found first; each click view then gets its own debounced listener, which passes
    // the tapped view on.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle, "method 'onViewClicked'");
    viewIvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenCommodityDialog target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Each listener captures the dialog, so removing it drops that reference from the view.
    viewIvCancle.setOnClickListener(null);
    viewIvCancle = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
