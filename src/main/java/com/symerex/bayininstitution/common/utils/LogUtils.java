/*
 * Writes to the Android log under the single tag "bayin", at verbose, debug or info level.
 */
package com.symerex.bayininstitution.common.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "bayin";

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
