/*
 * Verifies a phone number by SMS code, then either goes on to reset the password or binds the
 * phone to a third-party account and signs in. The "type" extra, read through binds(), decides the
 * title, the SMS purpose sent with the code request, and which branch next takes. layout and binds
 * are protected so a subclass can reuse the flow with another layout or mode.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;


/**
 * Phone and SMS code. "type" 1 binds the phone to the account of "custom_id" (a third-party login
 * of "logType"); any other type checks the code and goes on to set a new password.
 */
public class RetrievePwdActivity extends BaseActivity {

    EditText etPhone;
    EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        setTitleBar(binds() ? "绑定手机号" : "找回密码");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> {
            if (StringUtils.isEmpty(phone())) {
                ToastUtils.show("请输入手机号");
                return;
            }
            // Uses the same binds() test as next, so the code is requested for the action it will
            // be used in: "bind" for type 1, "forget" otherwise.
            ApiClient.INSTANCE.getApiService().sendSmsCode(binds() ? "bind" : "forget", phone())
                    .compose(ApiClient.INSTANCE.schedulerTransformer())
                    .subscribe(new ApiObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.show("验证码已发送");
                        }

                        @Override
                        public void onError(String code, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
        });
        findViewById(R.id.tv_next).setOnClickListener(v -> next());
    }

    protected int layout() {
        return R.layout.activity_retrieve_pwd;
    }

    protected boolean binds() {
        return getIntent().getIntExtra("type", 0) == 1;
    }

    /**
     * Read fresh from the field at each call, so if the phone is edited after the code was sent,
     * the edited number is the one checked.
     */
    private String phone() {
        return etPhone.getText().toString().trim();
    }

    private void next() {
        String code = etCode.getText().toString().trim();
        // Both fields are required in either branch.
        if (StringUtils.isEmpty(phone()) || StringUtils.isEmpty(code)) {
            ToastUtils.show("请输入手机号和验证码");
            return;
        }
        if (!binds()) {
            ApiClient.INSTANCE.getApiService().smsCheck(phone(), code)
                    .compose(ApiClient.INSTANCE.schedulerTransformer())
                    .subscribe(new ApiObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // The phone and code are carried to the reset screen, which sends them
                            // with the new password; this screen then closes, so Back does not
                            // return to it.
                            ActivityNavigator.startResetPwd(context, phone(), code);
                            finish();
                        }

                        @Override
                        public void onError(String c, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
            // The return keeps the reset branch from also running the bind call below.
            return;
        }
        // Binding reuses LoginActivity.signIn, so success stores the user, posts LoginMsgEvent and
        // finishes this screen; "logType" and "custom_id" are sent as null when the intent lacks
        // them.
        ApiClient.INSTANCE.getApiService().bindPhone(phone(), code, getIntent().getStringExtra("logType"), getIntent().getStringExtra("custom_id"), null)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(LoginActivity.signIn(this));
    }
}
