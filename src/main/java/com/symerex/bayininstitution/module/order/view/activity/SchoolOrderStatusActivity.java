/*
 * Shows a lesson order and lets an unpaid one be paid. load fetches the detail named by the
 * "order_id" extra, fills the views and keeps the model in order. The pay button opens the payment
 * screen for a result, and RESULT_OK for request 1001 reloads the order so its status and verify
 * code update. The return button of the shared layout is hidden here.
 */
package com.symerex.bayininstitution.module.order.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.order.model.SchoolOrderDetailModel;

/**
 * 音乐院校订单详情: a lesson order; an unpaid one is paid, a paid one shows its verify code.
 */
public class SchoolOrderStatusActivity extends BaseActivity {
    TextView tvOrderNo;
    TextView tvStatus;
    TextView tvName;
    TextView tvPrice;
    TextView tvTime;
    TextView tvPay;
    TextView tvBack;

    /**
     * Null until the first load succeeds. onPayClicked reads it, and only a load that finds the
     * order unpaid makes the pay button visible.
     */
    SchoolOrderDetailModel order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_status_act);
        tvOrderNo = findViewById(R.id.tv_order_no);
        tvStatus = findViewById(R.id.tv_status);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvTime = findViewById(R.id.tv_time);
        tvPay = findViewById(R.id.tv_pay);
        tvBack = findViewById(R.id.tv_back);
        findViewById(R.id.tv_pay).setOnClickListener(v -> onPayClicked());
        setTitleBar("订单详情");
        tvBack.setVisibility(View.GONE);
        load();
    }

    private void load() {
        ApiClient.INSTANCE.getApiService().getOrderDetail(getIntent().getStringExtra("order_id"))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<SchoolOrderDetailModel>() {
                    @Override
                    public void onSuccess(SchoolOrderDetailModel model) {
                        order = model;
                        // Status "10" means unpaid; any other value shows the verify code instead
                        // and hides the pay button.
                        boolean unpaid = "10".equals(model.o_order_status);
                        tvOrderNo.setText("订单号：" + model.o_order_no);
                        tvStatus.setText(unpaid ? "待付款" : "核销码：" + model.verify_code);
                        tvName.setText(model.ol_title);
                        tvPrice.setText("¥" + model.o_total_price);
                        // The pay time arrives in seconds and is parsed as a long. An empty value
                        // leaves the time text as it was.
                        if (StringUtils.isNotEmpty(model.o_pay_time)) tvTime.setText(DateUtils.formatDateTime(Long.parseLong(model.o_pay_time)));
                        tvPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void onPayClicked() {
        // The payment screen is started for a result, which comes back through onActivityResult
        // below.
        ActivityNavigator.startSchoolPayForResult(context, order.o_order_id, order.o_total_price, order.o_order_no);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 must match the request code that startSchoolPayForResult uses. Any other request,
        // or a cancelled payment, leaves the screen as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) load();
    }
}
