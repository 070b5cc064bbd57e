// Stand-in: the push service that GeTui's PushManager.initialize is given (push is not rebuilt).
package com.symerex.bayininstitution.main.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GeTuiPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
