/*
 * Confirms a booking before payment. The chosen goods arrives as a sticky EventBus event and fills
 * the summary. The address comes first from the address list and later from an
 * AddressRefreshEvent. Commit needs a rec_id extra and an address with an id. It then calls
 * flowDoneShareQinfang, posts the order sticky plus an OrderStatusEvent, opens payment with the
 * order number and finishes.
 */
package com.symerex.bayininstitution.module.share.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.school.model.AddressRefreshEvent;
import com.symerex.bayininstitution.module.school.model.OrderModel;
import com.symerex.bayininstitution.module.share.model.ShareHouseGoodsModel;
import com.symerex.bayininstitution.module.shop.model.OrderStatusEvent;
import com.symerex.bayininstitution.module.user.model.AddressModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareHouseOrderCommitActivity extends BaseActivity {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_new_address)
    TextView tvNewAddress;
    @BindView(R.id.iv_cover_big)
    ImageView ivCoverBig;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_bottom_price)
    TextView tvBottomPrice;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    /**
     * recId is read from the "rec_id" intent extra; when it is empty, commit does nothing.
     */
    String recId;
    ShareHouseGoodsModel goods;
    /**
     * address stays null until loadAddress finds one or an AddressRefreshEvent supplies one; both
     * paths then call showAddress.
     */
    AddressModel.AddressList address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_house_order_commit_act);
        ButterKnife.bind(this);
        setTitleBar("确认订单");
        recId = getIntent().getStringExtra("rec_id");
        loadAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, a goods event posted before registration is still
     * delivered when this activity registers. With the default thread mode it runs on the posting
     * or registering thread.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(ShareHouseGoodsModel goods) {
        this.goods = goods;
        ImageLoader.load(goods.goods_thumb, ivCoverBig);
        tvTitle.setText(goods.store_name);
        tvName.setText(goods.cat_name);
        // The date and the hours are joined with three spaces; the same totalPrice fills both
        // price views.
        tvTip.setText(goods.chooseDate + "   " + goods.chooseHours);
        tvTotalPrice.setText(goods.totalPrice);
        tvBottomPrice.setText(goods.totalPrice);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressRefreshEvent addressEvent) {
        // An event without an address model leaves the current address and screen unchanged.
        if (addressEvent.addressModel != null) {
            address = addressEvent.addressModel;
            showAddress();
        }
    }

    private void loadAddress() {
        showLoading(null);
        ApiClient.INSTANCE.getApiService().getAddressList()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<AddressModel>() {
                    @Override
                    public void onSuccess(AddressModel addressModel) {
                        hideLoading();
                        try {
                            // The first entry becomes the shown address, and an empty list reveals
                            // the new-address prompt instead. A null model or list falls into the
                            // catch, which leaves both hidden.
                            if (addressModel.addressList.size() > 0) {
                                address = addressModel.addressList.get(0);
                                showAddress();
                            } else {
                                tvNewAddress.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String error) {
                        hideLoading();
                    }
                });
    }

    private void showAddress() {
        tvNewAddress.setVisibility(View.GONE);
        // street2 comes before street1, and first_name before last_name, with no separator between
        // them.
        tvAddress.setText(address.street2 + address.street1);
        tvAddressName.setText(address.first_name + address.last_name);
        // Numbers of 11 or more characters keep characters 0–2 and 7–10, and anything beyond 11 is
        // dropped. Example: "12345678901" becomes "123****8901". Shorter numbers show in full.
        if (address.telephone.length() >= 11) {
            String startTel = address.telephone.substring(0, 3);
            String endTel = address.telephone.substring(7, 11);
            tvPhone.setText(startTel + "****" + endTel);
        } else {
            tvPhone.setText(address.telephone);
        }
        // The default tag shows only when is_default is exactly "1".
        if ("1".equals(address.is_default)) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_address, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // With an address, its id goes to the selecting address list; without one, the
                // plain address list opens. Both calls pass true.
                if (address != null) {//地址选择
                    ActivityNavigator.startAddressListSelect(context, true, address.address_id);
                } else {
                    ActivityNavigator.startAddressList(context, true);
                }
                break;
            case R.id.tv_commit:
                // A missing rec_id ignores the click without any message.
                if(StringUtils.isEmpty(recId)){
                    return;
                }
                // An address without address_id counts as missing, because the request sends that
                // id.
                if (address == null || StringUtils.isEmpty(address.address_id)) {
                    ToastUtils.show("请先完善地址信息");
                    return;
                }
                showLoading(null);
                // The request sends the session token, recId and the address id.
                ApiClient.INSTANCE.getApiService().flowDoneShareQinfang(UserSession.getInstance().getValidToken(), recId, address.address_id)
                        .compose(ApiClient.INSTANCE.schedulerTransformer())
                        .subscribe(new ApiObserver<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel orderModel) {
                                hideLoading();
                                try {
                                    // Posted sticky, the order stays available to subscribers that
                                    // register after this post.
                                    EventBus.getDefault().postSticky(orderModel);
                                    // A null order_info throws here, and the catch then keeps the
                                    // activity open without starting payment.
                                    String orderId = orderModel.order_info.order_sn;
                                    EventBus.getDefault().post(new OrderStatusEvent());
                                    ActivityNavigator.startPayForResult(context, orderId);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String code, String error) {
                                // Server errors appear as a toast and the screen stays open, so
                                // the user can tap commit again.
                                hideLoading();
                                ToastUtils.show(error);
                            }
                        });
                break;
        }
    }

}
