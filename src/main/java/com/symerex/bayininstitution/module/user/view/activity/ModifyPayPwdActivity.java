/*
 * First step of changing the pay password: the user types the current six-digit password, which is
 * checked on the server as soon as the sixth character arrives. On success the flow moves on to
 * the new-password screen, carrying the old password. SetModifyPay1Activity extends this class,
 * reusing its layout and watcher and overriding onPwdEntered.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;

/**
 * 修改支付密码, first step: the current six-digit pay password, checked on the server, then the new
 * one (SetModifyPay1Activity).
 */
public class ModifyPayPwdActivity extends BaseActivity {

    EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_pwd_input);
        setTitleBar("修改支付密码");
        ((TextView) findViewById(R.id.tv_text)).setText("请输入原支付密码");
        password = findViewById(R.id.password);
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the text is exactly six characters long, so no submit button is
                // needed; clearing the field on error brings the length back to 0, and the next
                // six digits trigger it again.
                if (s.length() == 6) {
                    onPwdEntered(s.toString());
                }
            }
        });
    }

    /**
     * Protected hook called by the watcher with a complete six-character entry; subclasses replace
     * it to handle that entry differently.
     */
    protected void onPwdEntered(String pwd) {
        ApiClient.INSTANCE.getApiService().checkPayPassword(pwd)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The verified old password is handed to the next screen, which forwards
                        // it to the confirmation step.
                        ActivityNavigator.startSetModifyPay1(context, pwd);
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                        // Clearing the field lets the user type again; setText("") calls
                        // afterTextChanged with length 0, which does nothing.
                        password.setText("");
                    }
                });
    }
}
