/*
 * A Dialog built only from a CustomDialogBuilder. The constructor sets the title feature, inflates
 * the builder's layout, and sets gravity, width and background. It then hands the inflated root to
 * the view listener to fill.
 */
package com.symerex.bayininstitution.common.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog made by its builder: the builder's layout at the builder's gravity and width, handed to
 * the view listener once inflated.
 */
public class CustomDialog extends Dialog {

    public static CustomDialogBuilder createBuilder(Context context) {
        return new CustomDialogBuilder(context);
    }

    /**
     * Package-private, so dialogs come only from CustomDialogBuilder.build; the builder's layout
     * must be set.
     */
    CustomDialog(CustomDialogBuilder builder) {
        super(builder.context);
        // Requested before setContentView, as the window feature rule requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent; the window layout below sets the size.
        View view = LayoutInflater.from(builder.context).inflate(builder.layout.layoutRes, null);
        setContentView(view);
        setCancelable(builder.cancelable);
        Window window = getWindow();
        window.setGravity(builder.gravity);
        window.setLayout(builder.width, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero means no background was given, so the window keeps its default.
        if (builder.backgroundRes != 0) {
            window.setBackgroundDrawableResource(builder.backgroundRes);
        }
        // Called last, after the window is set up, with the root of the inflated layout.
        if (builder.viewListener != null) {
            builder.viewListener.onBindView(this, view);
        }
    }
}
