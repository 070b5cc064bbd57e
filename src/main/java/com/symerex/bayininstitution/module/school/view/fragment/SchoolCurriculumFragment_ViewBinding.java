/*
 * Binds the fragment's refreshable list view from its layout and clears that field in unbind,
 * which throws if it is called a second time.
 */
package com.symerex.bayininstitution.module.school.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class SchoolCurriculumFragment_ViewBinding implements Unbinder {
  private SchoolCurriculumFragment target;

  public SchoolCurriculumFragment_ViewBinding(SchoolCurriculumFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolCurriculumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
