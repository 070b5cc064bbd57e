/*
 * Turns second-based timestamps into text in fixed patterns, and gives the current date, time and
 * millisecond stamp.
 */
package com.symerex.bayininstitution.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's timestamps, which count seconds.
 */
public class DateUtils {

    /**
     * Seconds are multiplied by 1000 for Date, and the text is in the device's time zone;
     * formatHourMinute(3600) gives "01:00" in a UTC zone. A new SimpleDateFormat per call means no
     * formatter is shared across threads.
     */
    private static String format(String pattern, long seconds) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }

    public static String formatDate(long seconds) {
        return format("yyyy-MM-dd", seconds);
    }

    public static String formatDateTime(long seconds) {
        return format("yyyy-MM-dd HH:mm", seconds);
    }

    public static String formatFullTime(long seconds) {
        return format("yyyy-MM-dd HH:mm:ss", seconds);
    }

    public static String formatHourMinute(long seconds) {
        return format("HH:mm", seconds);
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("HHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Unlike the inputs above, this counts milliseconds.
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
