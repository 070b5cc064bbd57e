/*
 * Debounces taps with a one-second window.
 */
package com.symerex.bayininstitution.common.utils;

public class ClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * True when this click comes within a second of the last one that was let through.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime unchanged: taps at 5000, 5600 and 6100 ms give
        // false, true, false.
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
