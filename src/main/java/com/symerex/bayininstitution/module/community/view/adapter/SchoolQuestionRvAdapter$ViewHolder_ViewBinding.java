/*
 * Binds the title, content, avatar pile and participant-count views of a SchoolQuestionRvAdapter
 * row to its holder fields, and nulls them again on unbind. Each lookup is by id inside the row
 * view, and it fails if the view is missing or has another type.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.PileLayout;

public class SchoolQuestionRvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolQuestionRvAdapter.ViewHolder target;

  public SchoolQuestionRvAdapter$ViewHolder_ViewBinding(SchoolQuestionRvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.pileLayout = Utils.findRequiredViewAsType(source, R.id.pileLayout, "field 'pileLayout'", PileLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolQuestionRvAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.pileLayout = null;
    target.tvNum = null;
  }
}
