/*
 * Last step of password recovery: the user types a new password twice. Both values are sent to the
 * reset endpoint along with the "phone" and "code" extras this screen was started with. Success
 * shows a toast and closes the screen.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;

/**
 * 重置密码: the new password twice, sent with the "phone" and SMS "code" checked before.
 */
public class ResetPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        setTitleBar("重置密码");
        EditText etPassword = findViewById(R.id.et_password);
        EditText etRepassword = findViewById(R.id.et_repassword);
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            String password = etPassword.getText().toString();
            // Only the first field is checked for emptiness; the repeat is sent as typed alongside
            // it.
            if (StringUtils.isEmpty(password)) {
                ToastUtils.show("请输入新密码");
                return;
            }
            // The extras are read when the button is tapped, not in onCreate, and are the phone
            // and code the previous screen had already checked.
            ApiClient.INSTANCE.getApiService().resetPassword(getIntent().getStringExtra("phone"), password,
                    etRepassword.getText().toString(), getIntent().getStringExtra("code"))
                    .compose(ApiClient.INSTANCE.schedulerTransformer())
                    .subscribe(new ApiObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.show("密码已重置");
                            finish();
                        }

                        @Override
                        public void onError(String code, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
        });
    }
}
