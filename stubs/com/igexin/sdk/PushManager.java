// Stand-in for GeTui push's PushManager (not served; push is not rebuilt): accepts what the app
// registers and sets, and delivers no pushes.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, while GeTui's initialize starts its push service.
     */
    public void initialize(Context context, Class<?> pushService) {
    }

    public void registerPushIntentService(Context context, Class<?> service) {
    }

    /** Returns 0, the code for tags accepted. */
    public int setTag(Context context, Tag[] tags, String serialNumber) {
        return 0;
    }

    public void stopService(Context context) {
    }
}
