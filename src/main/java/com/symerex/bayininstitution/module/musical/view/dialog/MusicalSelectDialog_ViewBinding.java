/*
 * Looks up the dialog's close icon and list by id, assigns them to the dialog's fields and wires
 * the close icon to onCloseClicked; unbind reverses all of it.
 */
package com.symerex.bayininstitution.module.musical.view.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

/**
 * Binds ivClose and recyclerView when constructed, and routes clicks on the close icon to
 * onCloseClicked.
 */
public class MusicalSelectDialog_ViewBinding implements Unbinder {
  private MusicalSelectDialog target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewIvClose;

  public MusicalSelectDialog_ViewBinding(MusicalSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed id fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The listener is debounced, so repeated quick taps reach onCloseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicalSelectDialog target = this.target;
    // A target that is already null marks a second unbind, which is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.recyclerView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
