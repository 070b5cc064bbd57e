package com.symerex.bayininstitution.module.share.view.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.share.model.ShareHouseGoodsModel;
import com.symerex.bayininstitution.module.share.view.fragment.ShareDetailFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * One shared instrument (the list row in "goods") shown by ShareDetailFragment; renting it makes
 * the rental record and opens the order confirmation with the goods.
 */
public class ShareDetailActivity extends BaseActivity {
    ShareHouseGoodsModel goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_detail_act);
        JSONObject row = JSON.parseObject(getIntent().getStringExtra("goods"));
        goods = row.toJavaObject(ShareHouseGoodsModel.class);
        goods.cat_name = row.getString("goods_name");
        goods.totalPrice = goods.shop_price;
        setTitleBar(goods.cat_name);
        ShareDetailFragment fragment = new ShareDetailFragment();
        fragment.goods = goods;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        findViewById(R.id.tv_rent).setOnClickListener(v -> rent());
    }

    private void rent() {
        showLoading(null);
        ApiClient.INSTANCE.getApiService().createQinfangCart(UserSession.getInstance().getValidToken(), goods.goods_id, "1", goods.store_id, null, null)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        hideLoading();
                        EventBus.getDefault().postSticky(goods);
                        ActivityNavigator.startShareHouseOrderCommit(context, data.getString("rec_id"));
                    }

                    @Override
                    public void onError(String code, String error) {
                        hideLoading();
                        ToastUtils.show(error);
                    }
                });
    }
}
