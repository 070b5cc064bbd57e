/*
 * Connects the five tappable rows of ShareDialog's layout to its onViewClicked method and can
 * remove those links again. No view is stored on the dialog itself; each view found is kept here
 * only so unbind can clear its listener. ShareDialog calls ButterKnife.bind, which builds this
 * object, but does not keep the Unbinder.
 */
package com.symerex.bayininstitution.module.index.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View viewCancel;

  private View viewWechat;

  private View viewPyq;

  private View viewQq;

  private View viewQzone;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout, so the layout must contain
    // all five ids.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    viewCancel = view;
    // Debouncing drops a tap that follows another too quickly, so a double tap on a row starts one
    // share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "method 'onViewClicked'");
    viewPyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qzone, "method 'onViewClicked'");
    viewQzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewPyq.setOnClickListener(null);
    viewPyq = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQzone.setOnClickListener(null);
    viewQzone = null;
  }
}
