/*
 * A DialogFragment that shows dialog_base filled from the constructor's strings. Each button
 * closes the dialog and then calls the matching DialogCallback method.
 */
package com.symerex.bayininstitution.common.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.symerex.bayininstitution.R;

/**
 * Confirm dialog: an optional title, a message, a cancel and a confirm button; either button
 * closes it after telling the callback.
 */
public class BaseDialog extends DialogFragment {
    private final String title;
    private final String message;
    private final String cancelText;
    private final String confirmText;
    /**
     * Must not be null, since both buttons call it.
     */
    private final DialogCallback callback;

    public interface DialogCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * The values are held in fields and read only when the view is created.
     */
    public BaseDialog(String title, String message, String cancelText, String confirmText, DialogCallback callback) {
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        // A null or empty title hides the title view entirely.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_dialog_msg)).setText(message);
        TextView cancel = view.findViewById(R.id.tv_dialog_cancel);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> {
            // The dialog closes before the callback runs, so the callback sees it already
            // dismissed.
            dismiss();
            callback.onCancel();
        });
        TextView confirm = view.findViewById(R.id.tv_dialog_confirm);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> {
            dismiss();
            // Same order as the cancel button: dismiss, then callback.
            callback.onConfirm();
        });
        return view;
    }
}
