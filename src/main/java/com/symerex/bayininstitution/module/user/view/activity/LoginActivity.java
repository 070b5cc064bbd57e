/*
 * Signs a user in by phone, choosing between password login and SMS-code login depending on
 * whether a code was typed, and also offers buttons to request that code, register or recover the
 * password. onCreate wires the fields and click handlers, and sendCode and login read the fields
 * and call the API through the shared scheduler transformer. signIn builds the observer that this
 * screen and RetrievePwdActivity's phone binding both use: it stores the returned user, broadcasts
 * a LoginMsgEvent and closes the screen.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.app.Activity;

import android.os.Bundle;
import android.widget.EditText;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.model.BaseModel;
import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: phone with password, or phone with an SMS code when the code field is filled.
 */
public class LoginActivity extends BaseActivity {

    EditText etPhone;
    EditText etPassword;
    EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitleBar("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        etCode = findViewById(R.id.et_code);
        // The "phone" extra is optional; a missing or empty value leaves the field as the layout
        // sets it.
        String phone = getIntent().getStringExtra("phone");
        if (StringUtils.isNotEmpty(phone)) {
            etPhone.setText(phone);
        }
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.tv_register).setOnClickListener(v -> ActivityNavigator.startFinishInfo(context));
        findViewById(R.id.tv_forget).setOnClickListener(v -> ActivityNavigator.startRetrievePwdByType(context, 2));
    }

    private void sendCode() {
        // Only the phone is checked before asking for a code; the "login" purpose is sent with it
        // so the code is requested for this flow.
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        ApiClient.INSTANCE.getApiService().sendSmsCode("login", phone)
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
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        // The password is taken as typed, without trim, so leading or trailing spaces are sent;
        // phone and code are trimmed.
        String password = etPassword.getText().toString();
        String code = etCode.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        // A filled code field is enough on its own: with a phone, an empty password and code 1234,
        // this check passes and the request goes to smsLogin.
        if (StringUtils.isEmpty(password) && StringUtils.isEmpty(code)) {
            ToastUtils.show("请输入密码");
            return;
        }
        // The code wins when both fields are filled: smsLogin gets the phone, the code and a null
        // third argument, and the typed password is ignored.
        Observable<BaseModel<UserModel>> call = StringUtils.isNotEmpty(code)
                ? ApiClient.INSTANCE.getApiService().smsLogin(phone, code, null)
                : ApiClient.INSTANCE.getApiService().loginAccount(phone, password);
        call.compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(signIn(this));
    }

    /** Keeps the account that the server signed in, tells the other screens and closes the screen. */
    static ApiObserver<UserModel> signIn(Activity screen) {
        // Static so RetrievePwdActivity can reuse it; the screen passed in is the one finished on
        // success, while an error only shows a toast and leaves the screen open for another try.
        return new ApiObserver<UserModel>() {
            @Override
            public void onSuccess(UserModel user) {
                // The user is saved before the event is posted, so listeners such as
                // startUserUpdateActivity read the new account from UserSession when they redraw.
                UserSession.getInstance().saveUser(user);
                EventBus.getDefault().post(new LoginMsgEvent());
                screen.finish();
            }

            @Override
            public void onError(String code, String msg) {
                ToastUtils.show(msg);
            }
        };
    }
}
