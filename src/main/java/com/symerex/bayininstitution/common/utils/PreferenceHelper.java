/*
 * Lazily creates one shared helper around a single named SharedPreferences file. The file is
 * looked up from the App context on every call. All typed getters and setters are synchronized on
 * the instance. Writes use apply, so a value is visible to later getters at once and reaches disk
 * asynchronously.
 */
package com.symerex.bayininstitution.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.symerex.bayininstitution.App;

public class PreferenceHelper {
    private static PreferenceHelper instance = null;
    private static String prefName = "bayininstitution.pref";

    public static final PreferenceHelper getInstance() {
        // Creating the instance under the class lock keeps two threads from each building one;
        // instance is never reset, so later calls return the same object.
        synchronized (PreferenceHelper.class) {
            if (instance == null) {
                instance = new PreferenceHelper();
            }
        }
        return instance;
    }

    public synchronized SharedPreferences getPreferences() {
        return App.getInstance().getApplicationContext().getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS);
    }

    /**
     * Each put opens its own editor and applies a single key, so several puts are separate writes
     * rather than one batch.
     */
    public synchronized void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public synchronized void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public synchronized void putString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The default is returned when the key has never been stored.
     */
    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public synchronized String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public synchronized int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }
}
