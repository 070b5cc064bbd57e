/*
 * Callback through which the caller fills a CustomDialog's views.
 */
package com.symerex.bayininstitution.common.utils.dialog;

import android.view.View;

public interface DialogViewListener {
    /**
     * Called once the dialog's layout is inflated, with its root view.
     */
    void onBindView(CustomDialog dialog, View view);
}
