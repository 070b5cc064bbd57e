/*
 * Connects QuestionListActivity to its layout. It looks up the floating label, the refreshable
 * list and the post button in the source view, assigns them to the activity's fields, and sends
 * clicks on the label and the button to onViewClicked through debouncing listeners. unbind
 * reverses all of this exactly once.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  /**
   * Kept so that unbind can still remove the listeners after the activity's fields have been set
   * to null.
   */
  private View tvMineQuestion2View;

  private View llPutView;

  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming this field and method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_mine_question2, "field 'tvMineQuestion2' and method 'onViewClicked'");
    target.tvMineQuestion2 = Utils.castView(view, R.id.tv_mine_question2, "field 'tvMineQuestion2'", TextView.class);
    tvMineQuestion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_put, "field 'llPut' and method 'onViewClicked'");
    target.llPut = Utils.castView(view, R.id.ll_put, "field 'llPut'", LinearLayout.class);
    llPutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineQuestion2 = null;
    target.recyclerView = null;
    target.llPut = null;

    tvMineQuestion2View.setOnClickListener(null);
    tvMineQuestion2View = null;
    llPutView.setOnClickListener(null);
    llPutView = null;
  }
}
