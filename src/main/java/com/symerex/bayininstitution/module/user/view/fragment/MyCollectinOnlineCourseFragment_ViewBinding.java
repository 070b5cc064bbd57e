/*
 * Connects MyCollectinOnlineCourseFragment to its layout: the constructor finds R.id.recyclerView
 * and R.id.empty in source and assigns them to the fragment's mRecyclerView and empty fields.
 * unbind sets both back to null. Each instance unbinds once; a second call throws
 * IllegalStateException.
 */
package com.symerex.bayininstitution.module.user.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class MyCollectinOnlineCourseFragment_ViewBinding implements Unbinder {
  private MyCollectinOnlineCourseFragment target;

  public MyCollectinOnlineCourseFragment_ViewBinding(MyCollectinOnlineCourseFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RefreshRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectinOnlineCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty = null;
  }
}
