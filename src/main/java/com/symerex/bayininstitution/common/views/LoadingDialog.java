/*
 * Dialog that inflates its own layout at construction and keeps the message TextView, so
 * setMessage can change the text while the dialog shows.
 */
package com.symerex.bayininstitution.common.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.symerex.bayininstitution.R;

/**
 * Modal spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        // The back key and outside taps cannot dismiss it; the caller must call dismiss.
        setCancelable(false);
        message = findViewById(R.id.tv_loading_msg);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }
}
