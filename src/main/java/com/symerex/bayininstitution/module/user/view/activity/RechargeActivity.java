/*
 * Shows the wallet balance and submits a top-up order for the typed amount with the chosen payment
 * company. The commit button checks the amount and calls submit; on success it clears the field
 * and reloads the balance. submit is the protected step that WithdrawalActivity overrides, sharing
 * these fields, the layout and the payCompany choice.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.model.BaseModel;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.UserMoenyModel;

import io.reactivex.Observable;

/**
 * 充值: the balance and a top-up order of the amount typed, paid by the company chosen.
 */
public class RechargeActivity extends BaseActivity {

    TextView tvBalance;
    EditText etNumber;
    EditText etAccount;
    EditText etName;
    /**
     * Starts as "alipay", so an order sent without tapping either option still names a company;
     * the two tap handlers overwrite it.
     */
    String payCompany = "alipay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        setTitleBar("充值");
        tvBalance = findViewById(R.id.tv_balance);
        etNumber = findViewById(R.id.et_number);
        etAccount = findViewById(R.id.et_account);
        etName = findViewById(R.id.et_name);
        findViewById(R.id.tv_alipay).setOnClickListener(v -> payCompany = "alipay");
        findViewById(R.id.tv_wechat).setOnClickListener(v -> payCompany = "wechat");
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            String number = etNumber.getText().toString().trim();
            // Only emptiness is checked here; the amount string is sent as typed.
            if (StringUtils.isEmpty(number)) {
                ToastUtils.show("请输入金额");
                return;
            }
            submit(number).compose(ApiClient.INSTANCE.schedulerTransformer())
                    .subscribe(new ApiObserver<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            ToastUtils.show("提交成功");
                            // The amount is cleared and the balance reloaded so the screen shows
                            // the state after the order.
                            etNumber.setText("");
                            loadBalance();
                        }

                        @Override
                        public void onError(String code, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
        });
        // The balance is fetched once at creation and again after each successful submission, not
        // on resume.
        loadBalance();
    }

    /**
     * Builds the request but does not subscribe to it; the caller adds the scheduler transformer
     * and observer, so an override only has to return a different Observable.
     */
    protected Observable<BaseModel<JSONObject>> submit(String number) {
        return ApiClient.INSTANCE.getApiService().topUpOrder(UserSession.getInstance().getId(), number, payCompany);
    }

    private void loadBalance() {
        ApiClient.INSTANCE.getApiService().getBalance()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<UserMoenyModel>() {
                    @Override
                    public void onSuccess(UserMoenyModel data) {
                        // The balance value is set as text directly, so it appears in whatever
                        // format the model holds.
                        tvBalance.setText(data.balance);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
