/*
 * Connects a SchoolViewHolder to its inflated item layout. The constructor fills six holder fields
 * from source and sends clicks on tv_more to the holder's onClicks. The clicked view is kept so
 * that unbind can remove the listener after clearing the fields, and unbind may run only once.
 */
package com.symerex.bayininstitution.module.index.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class IndexAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private IndexAdapter.SchoolViewHolder target;

  private View moreView;

  public IndexAdapter$SchoolViewHolder_ViewBinding(
      final IndexAdapter.SchoolViewHolder target, View source) {
    this.target = target;

    View view;
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // The lookup checks the view against ImageView, so the layout's tv_title must be an image view
    // or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", RelativeLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", RecyclerView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // The one tv_more view serves as both the tvMore field and the click source, so it is found
    // once and then cast. Its clicks call onClicks without passing the view.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClicks'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks();
      }
    });
  }

  @Override
  public void unbind() {
    IndexAdapter.SchoolViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.tvTitle = null;
    target.llMore = null;
    target.gridview = null;
    target.viewBottom = null;
    target.tvMore = null;

    // Removing the listener drops the anonymous class's hold on the holder.
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
