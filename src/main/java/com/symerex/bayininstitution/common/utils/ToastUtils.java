/*
 * Shows a short toast with the application context, so no activity is needed.
 */
package com.symerex.bayininstitution.common.utils;

import android.widget.Toast;

import com.symerex.bayininstitution.App;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
