/*
 * Confirms a purchase against the server-side cart, in a mode set by the "instrumentContinueRent"
 * extra. loadCart keeps the cart and its address in fields that commit checks. In normal mode it
 * also lists each product with its quantity plus the grand total; in rent mode it shows only the
 * address. A chosen address arrives as an AddressRefreshEvent, is set as the checkout address, and
 * the cart is reloaded. Commit then either places the "rec_id" order and opens its payment, or
 * opens payment for the cart. A RESULT_OK on request 1001 closes the screen.
 */
package com.symerex.bayininstitution.module.shop.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.school.model.AddressRefreshEvent;
import com.symerex.bayininstitution.module.school.model.OrderModel;
import com.symerex.bayininstitution.module.shop.model.IndexCartModel;
import com.symerex.bayininstitution.module.user.model.AddressModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单: the cart and its delivery address; committing places the order from the cart on the
 * pay screen, or, to continue renting an instrument, places the order of the rec_id record.
 */
public class ShopOrderCommitActivity extends BaseActivity {
    TextView tvAddress;
    TextView tvGoods;
    TextView tvTotalPrice;

    String recId;
    boolean rent;
    IndexCartModel cart;
    /**
     * Taken from the cart response rather than chosen here, so it changes only through
     * updateCheckoutAddress followed by loadCart.
     */
    AddressModel.AddressList address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_order_commit_act);
        tvAddress = findViewById(R.id.tv_address);
        tvGoods = findViewById(R.id.tv_goods);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        findViewById(R.id.tv_address).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.tv_commit).setOnClickListener(v -> onViewClicked(v));
        setTitleBar("确认订单");
        recId = getIntent().getStringExtra("rec_id");
        rent = getIntent().getBooleanExtra("instrumentContinueRent", false);
        loadCart();
    }

    private void loadCart() {
        ApiClient.INSTANCE.getApiService().getCartIndex()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<IndexCartModel>() {
                    @Override
                    public void onSuccess(IndexCartModel model) {
                        cart = model;
                        address = model.address;
                        if (address != null) {
                            // Name parts and street lines are joined with no separator; for
                            // example, first_name "A" and last_name "B" show as "AB".
                            tvAddress.setText(address.first_name + address.last_name + " " + address.telephone + "\n" + address.street1 + address.street2);
                        }
                        // Rent mode stops after the address, so the goods and total views keep
                        // their layout text.
                        if (rent) return;
                        StringBuilder goods = new StringBuilder();
                        // Each product adds one line; for example, an item named "Guitar" with qty
                        // 2 adds "Guitar x2".
                        for (IndexCartModel.Item item : model.products) {
                            goods.append(item.name).append(" x").append(item.qty).append("\n");
                        }
                        tvGoods.setText(goods);
                        tvTotalPrice.setText("¥" + model.grand_total);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressRefreshEvent event) {
        // An event without an address is ignored and the current checkout address stays.
        if (event.addressModel == null) return;
        ApiClient.INSTANCE.getApiService().updateCheckoutAddress(event.addressModel.address_id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // Reloads instead of using the event's address directly, so the shown
                        // address is the one the server returns for the cart.
                        loadCart();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // With an address, the selection list opens with the current address's id;
                // otherwise the plain list opens.
                if (address != null) ActivityNavigator.startAddressListSelect(context, true, address.address_id);
                else ActivityNavigator.startAddressList(context, true);
                break;
            case R.id.tv_commit:
                // Commit is ignored until the first cart load succeeds, because both cart and
                // address come from it.
                if (cart == null) return;
                if (address == null) {
                    ToastUtils.show("请先完善地址信息");
                    return;
                }
                if (rent) {
                    continueRent();
                } else if (cart.products.isEmpty()) {
                    ToastUtils.show("购物车是空的");
                } else {
                    ActivityNavigator.startPayForResultWithoutId(context);
                }
                break;
        }
    }

    private void continueRent() {
        // recId must be a decimal integer string here; a missing or non-numeric extra makes
        // Integer.parseInt throw NumberFormatException.
        ApiClient.INSTANCE.getApiService().flowDone(UserSession.getInstance().getValidToken(), Integer.parseInt(recId), address.address_id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel model) {
                        // Payment is opened with the new order's order_sn, not its id.
                        ActivityNavigator.startPayForResult(context, model.order_info.order_sn);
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
        // Only RESULT_OK for request 1001 closes this screen; any other request code or result
        // leaves it open with the cart as loaded.
        if (requestCode == 1001 && resultCode == RESULT_OK) finish();
    }
}
