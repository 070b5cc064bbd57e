/*
 * Shows one product, fetched by the "id" extra, and offers three actions on it. onCreate wires the
 * store, cart and buy views to onViewClicked and starts the fetch. A successful fetch stores the
 * model in detail, which every action needs, so taps before it arrives or after it fails are
 * ignored. Cart and buy both send addToCart with quantity 1; only on success does buy go on to
 * order confirmation, while cart just shows a toast. The store view opens the seller's page when
 * the product has a store.
 */
package com.symerex.bayininstitution.module.shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.shop.model.ShopDetailModel;

/**
 * 商品详情: the product, its store, and adding it to the cart or buying it at once.
 */
public class ShopDetailActivity extends BaseActivity {
    ImageView ivImage;
    TextView tvName;
    TextView tvPrice;
    TextView tvDesc;
    TextView tvStore;

    String id;
    /**
     * Null until getShopProductDetail succeeds; onViewClicked and addToCart both rely on it.
     */
    ShopDetailModel detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_detail_act);
        ivImage = findViewById(R.id.iv_image);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvDesc = findViewById(R.id.tv_desc);
        tvStore = findViewById(R.id.tv_store);
        findViewById(R.id.tv_store).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.tv_cart).setOnClickListener(v -> onViewClicked(v));
        findViewById(R.id.tv_buy).setOnClickListener(v -> onViewClicked(v));
        setTitleBar("商品详情");
        id = getIntent().getStringExtra("id");
        ApiClient.INSTANCE.getApiService().getShopProductDetail(id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ShopDetailModel>() {
                    @Override
                    public void onSuccess(ShopDetailModel model) {
                        detail = model;
                        ImageLoader.load(model.image, ivImage);
                        tvName.setText(model.name);
                        // A non-empty special_price wins over price. For example, price "120" with
                        // special_price "99" shows ¥99, and an empty special_price shows ¥120.
                        tvPrice.setText("¥" + (StringUtils.isNotEmpty(model.special_price) ? model.special_price : model.price));
                        tvDesc.setText(model.description);
                        // With no store, the store view keeps its layout text and tapping it does
                        // nothing.
                        if (model.store != null) tvStore.setText(model.store.store_name);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void onViewClicked(View view) {
        if (detail == null) return;
        switch (view.getId()) {
            case R.id.tv_store:
                if (detail.store != null) ActivityNavigator.startShopStoreDetail(context, detail.store.store_id);
                break;
            case R.id.tv_cart:
                addToCart(false);
                break;
            case R.id.tv_buy:
                addToCart(true);
                break;
        }
    }

    /**
     * buy picks the follow-up. True opens order confirmation once the item is in the cart; false
     * only confirms the add. On error neither happens.
     */
    private void addToCart(boolean buy) {
        ApiClient.INSTANCE.getApiService().addToCart(detail.product_id, 1)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Buying goes through the cart because ShopOrderCommitActivity builds its
                        // order from the cart contents it fetches.
                        if (buy) ActivityNavigator.startShopOrderCommit(context, 0, detail.product_id, false);
                        else ToastUtils.show("已加入购物车");
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
