/*
 * Account management: shows the signed-in user's nickname, phone and avatar from UserSession, with
 * taps leading to the avatar and name dialogs, phone editing, the password screen, pay settings
 * and verification. showUser redraws from the session both on resume and when a LoginMsgEvent
 * arrives, so changes saved into UserSession elsewhere, such as a new sign-in, appear without
 * reopening the screen.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;
import com.symerex.bayininstitution.module.user.view.dialog.ModifyHeadDialog;
import com.symerex.bayininstitution.module.user.view.dialog.ModifyNameDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户管理: avatar and nickname (ModifyHeadDialog, ModifyNameDialog), phone, password, pay
 * password and verification.
 */
public class startUserUpdateActivity extends BaseActivity {

    TextView tvName;
    TextView tvPhone;
    ImageView ivHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update);
        setTitleBar("账户管理");
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        ivHead = findViewById(R.id.iv_head);
        ivHead.setOnClickListener(v -> new ModifyHeadDialog().show(getSupportFragmentManager(), "head"));
        tvName.setOnClickListener(v -> new ModifyNameDialog().show(getSupportFragmentManager(), "name"));
        tvPhone.setOnClickListener(v -> ActivityNavigator.startEditPhone(context));
        findViewById(R.id.tv_password).setOnClickListener(v -> ActivityNavigator.startRetrievePwdByType(context, 3));
        findViewById(R.id.tv_pay).setOnClickListener(v -> ActivityNavigator.startPaySetting(context));
        findViewById(R.id.tv_auth).setOnClickListener(v -> ActivityNavigator.startAuth(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up edits made on the screens opened from here.
        showUser();
    }

    /**
     * The event carries no data; it only signals that the session should be read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent event) {
        showUser();
    }

    private void showUser() {
        tvName.setText(UserSession.getInstance().getNickname());
        tvPhone.setText(UserSession.getInstance().getTelephone());
        // All three views are filled from UserSession alone, with no network call.
        ImageLoader.loadAvatar(UserSession.getInstance().getAvatarImg(), ivHead);
    }
}
