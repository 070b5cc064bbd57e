/*
 * Handles callbacks from the Getui push SDK. A transmitted message's payload is parsed as JSON
 * into a PushMessageDetail, posted on the EventBus, and shown as a system notification. Tapping
 * that notification opens the login screen when there is no valid token, and the new-message
 * screen otherwise. The client id is saved to preferences when it arrives, and a tap on an
 * SDK-shown notification opens the user's news list on a later looper pass if the user is logged
 * in. The other callbacks do nothing.
 */
package com.symerex.bayininstitution.main.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.LogUtils;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.index.view.activity.NewMsgActivity;
import com.symerex.bayininstitution.module.newsmsg.model.PushDetailResponse;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;
import com.symerex.bayininstitution.module.user.view.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:个推，自定义个推消息处理
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Bytes are decoded with the platform default charset; a payload that is not valid JSON
        // for PushMessageDetail makes the next line throw, so no event is posted and no
        // notification shows.
        String msgBody = new String(msg.getPayload());
        PushMessageDetail pushMessageDetail = JSONObject.parseObject(msgBody, PushMessageDetail.class);
        LogUtils.debug("接受到消息");
        EventBus.getDefault().post(new PushDetailResponse(pushMessageDetail));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // Android O and later need a channel; creating one with an id that already exists keeps
        // that channel, so doing it on each message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("bayininstitution", "getui_yuefang", NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(true);
            channel.setLightColor(context.getResources().getColor(R.color.colorTheme));
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, channel.getId());
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.logo);
        builder.setTicker(pushMessageDetail.intro);
        builder.setContentTitle(pushMessageDetail.intro);
        builder.setContentText(pushMessageDetail.content);
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setAutoCancel(true);
        Intent intent;
        // The target is chosen when the message arrives, so a user who logs in or out afterwards
        // still gets the screen picked here.
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            intent = new Intent(context, LoginActivity.class);
        } else {
            intent = new Intent(context, NewMsgActivity.class);
        }
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        // FLAG_CANCEL_CURRENT with the fixed request code 100 cancels the pending intent of the
        // previous notification and makes a fresh one with this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        // Id 1 is reused, so each new message replaces the shown notification rather than adding
        // another.
        manager.notify(1, builder.build());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
        PreferenceHelper.getInstance().putString("", clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.e("GTIntentService", "onNotificationMessageArrived ->" + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // The Handler binds to the calling thread's looper, so the token check and navigation run
        // on a later pass of that looper, not at click time.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (StringUtils.isNotEmpty(UserSession.getInstance().getValidToken())) {
                    ActivityNavigator.startMineNews(context, 0);
                }
            }
        };
        handler.sendEmptyMessage(0);
    }

}
