/*
 * Lets the user set or change the pay password from one row whose text and action depend on
 * whether the server reports a pay password. onResume queries the setting again each time the
 * screen returns, so after the set or change flow ends the row switches from 设置 to 修改 without a
 * restart.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;

/**
 * 支付设置: sets the pay password, or changes it (old one first) once it is set.
 */
public class PaySettingActivity extends BaseActivity {

    TextView tvPayPwd;
    /**
     * False until the first successful query, so a tap before the reply arrives, or after a failed
     * query, starts the set flow.
     */
    boolean isSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_setting);
        setTitleBar("支付设置");
        tvPayPwd = findViewById(R.id.tv_pay_pwd);
        tvPayPwd.setOnClickListener(v -> {
            if (isSet) {
                ActivityNavigator.startModifyPayPwd(context);
            } else {
                // With no existing password there is no old one to pass, hence null.
                ActivityNavigator.startSetModifyPay1(context, null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApiClient.INSTANCE.getApiService().getPayPasswordSetting()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Only the exact string "1" counts as set; a missing field, "0" or any
                        // other value reads as not set.
                        isSet = "1".equals(data.getString("ispaypassword"));
                        tvPayPwd.setText(isSet ? "修改支付密码" : "设置支付密码");
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
