/*
 * Reuses the RetrievePwdActivity form with its own layout, adds two password fields and replaces
 * the next button's listener with a sign-up request. A successful answer is handled by the
 * observer that LoginActivity.signIn builds for this activity.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;


/**
 * 注册: phone, SMS code and the password twice (user/signup); the new account is signed in.
 */
public class FinishInfoActivity extends RetrievePwdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar("注册");
        // Looked up after super.onCreate, so the parent's setup has already run.
        EditText etPassword = findViewById(R.id.et_password);
        EditText etRepassword = findViewById(R.id.et_repassword);
        // Set after super.onCreate, so this listener replaces any listener the parent put on
        // tv_next.
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            // The repeated password is not compared here; both values are sent to signUp as typed.
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(code) || StringUtils.isEmpty(etPassword.getText().toString())) {
                ToastUtils.show("请填写完整");
                return;
            }
            ApiClient.INSTANCE.getApiService().signUp(phone, code, etPassword.getText().toString(), etRepassword.getText().toString())
                    .compose(ApiClient.INSTANCE.schedulerTransformer())
                    .subscribe(LoginActivity.signIn(this));
        });
    }

    /**
     * Supplies the sign-up layout in place of the parent's, so the shared form code runs against
     * it.
     */
    @Override
    protected int layout() {
        return R.layout.activity_finish_info;
    }
}
