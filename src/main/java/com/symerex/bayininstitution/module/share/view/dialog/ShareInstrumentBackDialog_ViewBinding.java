/*
 * Binds ShareInstrumentBackDialog's annotated fields to views in the inflated layout and routes
 * cancel and confirm taps to its onViewClicked. The constructor looks up each required view by id,
 * and each lookup fails if the view is missing or has another type. The cancel and confirm views
 * are kept so unbind can detach their listeners and null every field, and a second unbind throws.
 */
package com.symerex.bayininstitution.module.share.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class ShareInstrumentBackDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ShareInstrumentBackDialog target;

    /**
     * Held only so unbind can remove the click listeners from these two views.
     */
    private View cancelView;
    private View sureView;

    public ShareInstrumentBackDialog_ViewBinding(final ShareInstrumentBackDialog target, View source) {
        this.target = target;

        View view;
        target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
        // The description string names the field and method in the error raised when no view with
        // this id exists.
        view = Utils.findRequiredView(source, R.id.iv_name_cancle, "field 'ivNameCancle' and method 'onViewClicked'");
        target.ivNameCancle = Utils.castView(view, R.id.iv_name_cancle, "field 'ivNameCancle'", ImageView.class);
        cancelView = view;
        // The debouncing listener suppresses rapid repeat taps, so one tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both buttons share onViewClicked, which tells them apart by the clicked view's
                // id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_name_sure, "field 'ivNameSure' and method 'onViewClicked'");
        target.ivNameSure = Utils.castView(view, R.id.iv_name_sure, "field 'ivNameSure'", ImageView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.lv_data = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lv_data'", ListView.class);
    }

    @Override
    public void unbind() {
        ShareInstrumentBackDialog target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNo = null;
        target.ivNameCancle = null;
        target.ivNameSure = null;
        target.tvName = null;
        target.lv_data = null;

        // Clearing the listeners drops their reference to the dialog, so the views no longer keep
        // it alive.
        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
