/*
 * Shows one balance log entry: onCreate binds four text views, fetches the entry named by two
 * intent extras, and fills in the title, amount, balance and time.
 */
package com.symerex.bayininstitution.module.order.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.order.model.BalanceModel;

/**
 * 收支详情: one entry of the balance log.
 */
public class BudgetDetailsActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvMoney;
    TextView tvBalance;
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.budget_details_act);
        tvTitle = findViewById(R.id.tv_title);
        tvMoney = findViewById(R.id.tv_money);
        tvBalance = findViewById(R.id.tv_balance);
        tvTime = findViewById(R.id.tv_time);
        setTitleBar("收支详情");
        // Both extras, "id" and "id_fds", go straight into the request; getStringExtra gives null
        // for a missing one.
        ApiClient.INSTANCE.getApiService().getBalanceLog(getIntent().getStringExtra("id"), getIntent().getStringExtra("id_fds"))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<BalanceModel>() {
                    @Override
                    public void onSuccess(BalanceModel model) {
                        tvTitle.setText(model.title);
                        // The amount is shown as sent, with no sign or currency added.
                        tvMoney.setText(model.number);
                        tvBalance.setText("余额：" + model.balance);
                        tvTime.setText(model.create_time);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // On failure the views keep their layout text, and only a toast shows.
                        ToastUtils.show(msg);
                    }
                });
    }
}
