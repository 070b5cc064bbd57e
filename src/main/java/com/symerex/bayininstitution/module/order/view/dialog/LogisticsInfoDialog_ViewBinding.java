/*
 * Ties a LogisticsInfoDialog to its inflated layout and is what the dialog's ButterKnife.bind call
 * returns as its Unbinder. The constructor fills the dialog's view fields and routes close clicks
 * to onViewClicked, and unbind undoes both.
 */
package com.symerex.bayininstitution.module.order.view.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;

public class LogisticsInfoDialog_ViewBinding implements Unbinder {
  private LogisticsInfoDialog target;

  /**
   * Kept so unbind can detach the listener set on it.
   */
  private View viewTvClose;

  public LogisticsInfoDialog_ViewBinding(final LogisticsInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    // The debouncing listener ignores a click that comes before the main thread has re-enabled it
    // after the previous one, so a fast double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsInfoDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvStatus = null;
    target.tvCompany = null;
    target.tvNo = null;
    target.listview = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
