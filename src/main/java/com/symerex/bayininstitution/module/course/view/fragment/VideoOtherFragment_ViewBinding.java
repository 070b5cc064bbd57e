/*
 * Binds VideoOtherFragment's single RecyclerView from its layout and clears it again in unbind,
 * which throws if called a second time.
 */
package com.symerex.bayininstitution.module.course.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class VideoOtherFragment_ViewBinding implements Unbinder {
  private VideoOtherFragment target;

  public VideoOtherFragment_ViewBinding(VideoOtherFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from holding the RecyclerView after the binding ends.
    target.recyclerView = null;
  }
}
