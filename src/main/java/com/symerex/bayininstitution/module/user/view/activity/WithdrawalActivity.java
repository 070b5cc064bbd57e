/*
 * Turns the recharge screen into a withdrawal by showing the account and name fields and replacing
 * submit, so the parent's amount check, success handling and balance reload are reused unchanged.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.model.BaseModel;

import io.reactivex.Observable;

/**
 * 提现: the form of RechargeActivity with the receiving account and its real name; the amount
 * leaves the balance (api/balance/touser).
 */
public class WithdrawalActivity extends RechargeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar("提现");
        etAccount.setVisibility(View.VISIBLE);
        etName.setVisibility(View.VISIBLE);
    }

    @Override
    protected Observable<BaseModel<JSONObject>> submit(String number) {
        // The trimmed account and name are sent as they are and are not checked for emptiness;
        // only the amount is, by the parent.
        return ApiClient.INSTANCE.getApiService().transferBalance(number, payCompany,
                etAccount.getText().toString().trim(), etName.getText().toString().trim());
    }
}
