/*
 * Collects the settings that CustomDialog's constructor reads directly from these package-private
 * fields.
 */
package com.symerex.bayininstitution.common.utils.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class CustomDialogBuilder {
    final Context context;
    /**
     * Defaults: centred, cancelable, content width, no background and no listener.
     */
    int gravity = Gravity.CENTER;
    boolean cancelable = true;
    DialogLayout layout;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int backgroundRes;
    DialogViewListener viewListener;

    /**
     * Only createBuilder in the same package makes builders.
     */
    CustomDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public CustomDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialogBuilder setLayout(DialogLayout layout) {
        this.layout = layout;
        return this;
    }

    public CustomDialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public CustomDialogBuilder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public CustomDialogBuilder setViewListener(DialogViewListener viewListener) {
        this.viewListener = viewListener;
        return this;
    }

    /**
     * Each call makes a new dialog from the current settings.
     */
    public CustomDialog build() {
        return new CustomDialog(this);
    }
}
