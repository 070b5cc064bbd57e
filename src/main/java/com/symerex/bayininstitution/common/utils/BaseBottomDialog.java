/*
 * Subclasses supply createView; show builds the dialog from that view, and dismiss closes it.
 */
package com.symerex.bayininstitution.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A menu that slides up from the bottom of the screen with the view that createView builds.
 */
public abstract class BaseBottomDialog<T> {

    protected Context mContext;
    protected T mData;
    private Dialog dialog;

    public BaseBottomDialog(Context context, T data) {
        this.mContext = context;
        this.mData = data;
    }

    protected abstract View createView(T data);

    public void show(Activity activity) {
        // A new Dialog is made on every show, so createView runs again each time and dismiss
        // affects only the latest one.
        dialog = new Dialog(activity);
        // The no-title feature has to be requested before setContentView, which fixes this order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView(mData));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width, as tall as the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if show was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
