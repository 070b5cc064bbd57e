/*
 * Connects QuestionCommunityActivity to its layout. The constructor fills five view fields by id
 * and wires the send view to onViewClicked through a debouncing listener, and unbind reverses
 * both. The send view is kept in a field only so that unbind can remove its click listener.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class QuestionCommunityActivity_ViewBinding implements Unbinder {
  private QuestionCommunityActivity target;

  private View sendView;

  public QuestionCommunityActivity_ViewBinding(final QuestionCommunityActivity target, View source) {
    this.target = target;

    View view;
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    // The description names the bound method, so a missing view fails with a readable message.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    sendView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionCommunityActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.etMsg = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
