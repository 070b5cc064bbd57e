/*
 * Bare Android service with no logic of its own.
 */
package com.symerex.bayininstitution.main.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service that GeTui's PushManager.initialize is given; it takes no bindings.
 */
public class GeTuiPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding: the service can be started but not bound.
        return null;
    }
}
