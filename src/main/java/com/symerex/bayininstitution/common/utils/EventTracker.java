/*
 * Reports named events to the analytics agent.
 */
package com.symerex.bayininstitution.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Counts named events through the analytics agent.
 */
public class EventTracker {

    private final Context context;

    private EventTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Each call makes a new tracker; because it keeps the application context, no activity is
     * held.
     */
    public static EventTracker getInstance(Context context) {
        return new EventTracker(context);
    }

    public void track(String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
