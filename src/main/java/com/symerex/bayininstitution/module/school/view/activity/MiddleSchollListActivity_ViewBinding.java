/*
 * Attaches MiddleSchollListActivity's ivSearch and mRecyclerView fields to views in the layout and
 * routes iv_menu clicks to onViewClicked through a debouncing listener. unbind clears both fields
 * and removes that listener. A second call throws IllegalStateException, because target is already
 * null.
 */
package com.symerex.bayininstitution.module.school.view.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class MiddleSchollListActivity_ViewBinding implements Unbinder {
  private MiddleSchollListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the menu view.
   */
  private View viewMenu;

  public MiddleSchollListActivity_ViewBinding(final MiddleSchollListActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivSearch field and the click binding. The lookup fails if the
    // layout has no iv_menu view.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_menu, "field 'ivSearch'", AppCompatImageView.class);
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled before the fields are cleared.
    MiddleSchollListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.mRecyclerView = null;

    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
