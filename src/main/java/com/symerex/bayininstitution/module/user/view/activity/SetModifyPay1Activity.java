/*
 * Second step of the pay-password flow: reuses ModifyPayPwdActivity's six-digit field, but instead
 * of a server check it passes the "originalPwd" extra and the newly typed password to the
 * confirmation step.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;

/**
 * 设置支付密码, the new six digits; SetModifyPay2Activity confirms them with "originalPwd".
 */
public class SetModifyPay1Activity extends ModifyPayPwdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar("设置支付密码");
        ((TextView) findViewById(R.id.tv_text)).setText("请设置六位支付密码");
    }

    @Override
    protected void onPwdEntered(String pwd) {
        // No server call happens here; the pair goes on unchecked and this screen closes.
        ActivityNavigator.startSetModifyPay2(context, getIntent().getStringExtra("originalPwd"), pwd);
        finish();
    }
}
