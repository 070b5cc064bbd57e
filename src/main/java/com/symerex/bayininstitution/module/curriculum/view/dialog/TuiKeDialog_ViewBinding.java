/*
 * Looks up the three text views of a TuiKeDialog in a given root view, assigns them to its fields,
 * and clears them again on unbind.
 */
package com.symerex.bayininstitution.module.curriculum.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class TuiKeDialog_ViewBinding implements Unbinder {

    private TuiKeDialog target;

    public TuiKeDialog_ViewBinding(TuiKeDialog target, View source) {

        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent or the view is
        // not a TextView.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {

        TuiKeDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvInfo = null;
        target.tvCancel = null;
        target.tvConfirm = null;
    }
}
