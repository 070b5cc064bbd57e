/*
 * Single shared registry of open activities, held by weak reference so a registered activity can
 * still be garbage collected. exitApp finishes whatever is still alive and then forgets all
 * entries.
 */
package com.symerex.bayininstitution.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the open activities (BaseActivity adds and removes itself), so the app can close them all.
 */
public class ActivityCollector {

    private static final ActivityCollector instance = new ActivityCollector();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityCollector getInstance() {
        return instance;
    }

    public void addActivity(WeakReference<Activity> activity) {
        activities.add(activity);
    }

    public void removeActivity(WeakReference<Activity> activity) {
        // WeakReference does not override equals, so removal only works with the same reference
        // object that was added.
        activities.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        // Looping over a copy keeps the loop valid if a finishing activity removes itself
        // meanwhile; references already cleared are skipped.
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
