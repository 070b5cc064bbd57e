/*
 * Shows an order's amount and pays it from the balance. onCreate calls loadOrder, which fetches
 * the order with the "id" extra and hands its number and total to showOrder; subclasses override
 * loadOrder to supply them another way. showOrder sets orderId and amount, which onPayClicked and
 * pay read, so paying does nothing until an order has been shown. A tap opens YuEDialog, and only
 * its success callback dismisses it and calls payOrder. A successful payment posts
 * OrderStatusEvent, returns RESULT_OK and closes the screen.
 */
package com.symerex.bayininstitution.module.shop.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.shop.model.OrderStatusEvent;
import com.symerex.bayininstitution.module.shop.model.PayInfoModel;
import com.symerex.bayininstitution.module.shop.view.dialog.YuEDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付订单: the store order of the "id" extra (its increment_id), or, without one, the order placed
 * from the cart, paid from the balance once YuEDialog has checked the pay password. The result
 * goes back to the caller.
 */
public class PayActivity extends BaseActivity {
    TextView tvPrice;

    /** What payOrder is sent for, and the amount shown. */
    String orderId;
    String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_act);
        tvPrice = findViewById(R.id.tv_price);
        findViewById(R.id.tv_pay).setOnClickListener(v -> onPayClicked());
        setTitleBar("支付订单");
        loadOrder();
    }

    /**
     * Hook that onCreate runs once. On success it passes the fetched increment_id and grand_total
     * to showOrder. On failure it only shows a toast, so orderId stays null and the pay button
     * does nothing.
     */
    protected void loadOrder() {
        ApiClient.INSTANCE.getApiService().getPayInfoByCart(getIntent().getStringExtra("id"))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<PayInfoModel>() {
                    @Override
                    public void onSuccess(PayInfoModel model) {
                        // Posted as soon as the order is fetched, before it is paid, so listeners
                        // hear of the order before payment.
                        EventBus.getDefault().post(new OrderStatusEvent());
                        showOrder(model.increment_id, model.grand_total);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * The only place orderId and amount are set. The amount is shown after a ¥ sign exactly as
     * given, e.g. "88.00" shows ¥88.00.
     */
    protected void showOrder(String orderId, String amount) {
        this.orderId = orderId;
        this.amount = amount;
        tvPrice.setText("¥" + amount);
    }

    public void onPayClicked() {
        // Without a loaded order the tap is ignored, e.g. while getPayInfoByCart is still pending
        // or after it failed.
        if (orderId == null) return;
        YuEDialog dialog = new YuEDialog("余额支付", amount);
        dialog.setPayCallback(new YuEDialog.PayCallback() {
            @Override
            public void onPaySuccess() {
                dialog.dismiss();
                pay();
            }

            @Override
            public void onPayFailure(String msg) {
            }
        });
        dialog.show(getSupportFragmentManager(), "yue");
    }

    private void pay() {
        // Always pays with the "balance" method, and only after the dialog's success callback, so
        // the dialog's check comes before this request.
        ApiClient.INSTANCE.getApiService().payOrder("balance", orderId, null)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        ToastUtils.show("支付成功");
                        EventBus.getDefault().post(new OrderStatusEvent());
                        // RESULT_OK lets a waiting caller react; for example,
                        // ShopOrderCommitActivity finishes on RESULT_OK for request 1001.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
