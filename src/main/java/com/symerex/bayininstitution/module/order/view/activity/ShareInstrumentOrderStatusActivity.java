/*
 * Shows a shared-instrument order through OrderPresenter. onCreate requests the detail named by
 * the "order_id" extra, and onOrderDetailLoaded fills the views and keeps the model. The order
 * status drives the buttons: "payment_pending" shows pay, which starts payment for a result, and
 * "processing" shows return, which opens a dialog for the express number and name and then posts
 * the return. The detail is requested again after a return succeeds or a payment reports
 * RESULT_OK, and a return also posts an OrderStatusEvent on the default EventBus.
 */
package com.symerex.bayininstitution.module.order.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.musical.model.OrderDetailModel;
import com.symerex.bayininstitution.module.order.model.LogisticsModel;
import com.symerex.bayininstitution.module.order.presenter.OrderPresenter;
import com.symerex.bayininstitution.module.order.view.adapter.OrderListAdapter;
import com.symerex.bayininstitution.module.shop.model.OrderListModel;
import com.symerex.bayininstitution.module.shop.model.OrderStatusEvent;
import com.symerex.bayininstitution.module.share.view.dialog.ShareInstrumentBackDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 共享乐器订单详情: the rental order; an unpaid one is paid, a paid one is returned by express.
 */
public class ShareInstrumentOrderStatusActivity extends BaseActivity implements OrderPresenter.OrderView {
    TextView tvOrderNo;
    TextView tvStatus;
    TextView tvName;
    TextView tvPrice;
    TextView tvTime;
    TextView tvPay;
    TextView tvBack;

    /**
     * Taken from the intent once and reused for every reload and for the return request.
     */
    String orderId;
    /**
     * Set by each detail load. The pay handler reads its increment_id, and the pay button is only
     * shown after a load.
     */
    OrderDetailModel order;
    OrderPresenter presenter = new OrderPresenter(this);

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
        findViewById(R.id.tv_pay).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.tv_back).setOnClickListener(v -> onViewClicked(v));
        setTitleBar("订单详情");
        orderId = getIntent().getStringExtra("order_id");
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailModel model) {
        order = model;
        tvOrderNo.setText("订单号：" + model.increment_id);
        tvStatus.setText(OrderListAdapter.statusText(model.order_status));
        StringBuilder names = new StringBuilder();
        // Each item adds one line, such as "Violin x1", and the trailing newline is kept.
        for (OrderListModel.Item item : model.items) names.append(item.name).append(" x").append(item.qty).append("\n");
        tvName.setText(names);
        tvPrice.setText("¥" + model.grand_total);
        tvTime.setText(model.created_at);
        // Any status other than these two hides both buttons.
        tvPay.setVisibility("payment_pending".equals(model.order_status) ? View.VISIBLE : View.GONE);
        tvBack.setVisibility("processing".equals(model.order_status) ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                ActivityNavigator.startPayForResult(context, order.increment_id);
                break;
            case R.id.tv_back:
                ShareInstrumentBackDialog dialog = new ShareInstrumentBackDialog();
                // The dialog's confirmed express number and name go straight into the return
                // request.
                dialog.setOnConfirmListener((expressNum, expressName) -> backInstrument(expressNum, expressName));
                dialog.show(getSupportFragmentManager(), "back");
                break;
        }
    }

    private void backInstrument(String expressNum, String expressName) {
        ApiClient.INSTANCE.getApiService().backInstrument(orderId, expressNum, expressName)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        ToastUtils.show("已提交归还");
                        // Posted before the reload, so listeners hear of the return even if the
                        // reload fails.
                        EventBus.getDefault().post(new OrderStatusEvent());
                        presenter.loadOrderDetail(orderId);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same request code, 1001, as SchoolOrderStatusActivity; it must match the one
        // startPayForResult uses.
        if (requestCode == 1001 && resultCode == RESULT_OK) presenter.loadOrderDetail(orderId);
    }

    /**
     * This screen only loads the detail through the presenter, so the remaining OrderView
     * callbacks do nothing.
     */
    @Override
    public void onCancelSuccess() {
    }

    @Override
    public void onDeleteSuccess() {
    }

    @Override
    public void onConfirmSuccess() {
    }

    @Override
    public void onLogisticsLoaded(LogisticsModel model) {
    }
}
