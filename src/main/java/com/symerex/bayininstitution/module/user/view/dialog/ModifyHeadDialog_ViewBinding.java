/*
 * Connects ModifyHeadDialog's four views to its fields, and sends clicks on all of them to
 * onViewClicked. Each view is looked up once and used both as a field and as a click source.
 * unbind clears the fields, removes the listeners and then refuses a second call.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyHeadDialog_ViewBinding implements Unbinder {
  private ModifyHeadDialog target;

  private View ivHeadView;

  private View tvHeadView;

  private View ivHeadCancleView;

  private View ivHeadSureView;

  public ModifyHeadDialog_ViewBinding(final ModifyHeadDialog target, View source) {
    this.target = target;

    View view;
    // The view is found once, then cast for the field. The uncast reference is kept so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener drops rapid repeat clicks, which limits double taps on the avatar or
    // label that would start the pick flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head, "field 'tvHead' and method 'onViewClicked'");
    target.tvHead = Utils.castView(view, R.id.tv_head, "field 'tvHead'", TextView.class);
    tvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_cancle, "field 'ivHeadCancle' and method 'onViewClicked'");
    target.ivHeadCancle = Utils.castView(view, R.id.iv_head_cancle, "field 'ivHeadCancle'", ImageView.class);
    ivHeadCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_sure, "field 'ivHeadSure' and method 'onViewClicked'");
    target.ivHeadSure = Utils.castView(view, R.id.iv_head_sure, "field 'ivHeadSure'", ImageView.class);
    ivHeadSureView = view;
    // Repeat taps on confirm are debounced too, though a slow tap after the first one can still
    // start a second upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyHeadDialog target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvHead = null;
    target.ivHeadCancle = null;
    target.ivHeadSure = null;

    // Removing each listener stops the views from keeping a reference to the fragment after the
    // view is destroyed.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
    ivHeadCancleView.setOnClickListener(null);
    ivHeadCancleView = null;
    ivHeadSureView.setOnClickListener(null);
    ivHeadSureView = null;
  }
}
