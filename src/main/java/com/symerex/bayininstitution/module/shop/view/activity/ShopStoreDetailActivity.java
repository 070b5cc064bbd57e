/*
 * Shows one store, chosen by the "id" extra, above a two-column grid of its products. onCreate
 * starts two independent requests: getStoreInfo fills the logo, name and description, and
 * loadProducts fetches product page 1. Neither waits for the other, so either can fail alone.
 * Paging works through the page field: refresh resets it to 1, load more increments it, and
 * loadProducts requests whatever page holds.
 */
package com.symerex.bayininstitution.module.shop.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.musical.model.ProductSearchModel;
import com.symerex.bayininstitution.module.musical.view.adapter.RecommendListAdapter;
import com.symerex.bayininstitution.module.shop.model.ShopStoreModel;

/**
 * 店铺详情: the store and its pages of products.
 */
public class ShopStoreDetailActivity extends BaseActivity {
    ImageView ivImage;
    TextView tvName;
    TextView tvDesc;
    RefreshRecyclerView recyclerView;

    String id;
    /**
     * Next page to fetch. Page 1 replaces the grid's items; later pages append to them.
     */
    int page = 1;
    RecommendListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_store_detail_act);
        ivImage = findViewById(R.id.iv_image);
        tvName = findViewById(R.id.tv_name);
        tvDesc = findViewById(R.id.tv_desc);
        recyclerView = findViewById(R.id.recyclerView);
        setTitleBar("店铺详情");
        id = getIntent().getStringExtra("id");
        adapter = new RecommendListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Both actions change page before loading. For example, a refresh after three pages sets
        // it back to 1, and the response clears all three pages' items.
        recyclerView.setRefreshAction(() -> {
            page = 1;
            loadProducts();
        });
        recyclerView.setLoadMoreAction(() -> {
            page++;
            loadProducts();
        });
        ApiClient.INSTANCE.getApiService().getStoreInfo(id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ShopStoreModel>() {
                    @Override
                    public void onSuccess(ShopStoreModel model) {
                        ImageLoader.load(model.logo, ivImage);
                        tvName.setText(model.store_name);
                        tvDesc.setText(model.description);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // A failed store fetch leaves the header at its layout content while the
                        // products still load.
                        ToastUtils.show(msg);
                    }
                });
        loadProducts();
    }

    private void loadProducts() {
        ApiClient.INSTANCE.getApiService().searchStore(id, String.valueOf(page))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ProductSearchModel>() {
                    @Override
                    public void onSuccess(ProductSearchModel model) {
                        // Stopped on success and on error alike, so the refresh indicator does not
                        // stay on.
                        recyclerView.stopRefreshing();
                        if (page == 1) adapter.clear();
                        adapter.addAll(model.list);
                        // Reaching the last page, e.g. index 5 of total 5, stops load-more; any
                        // earlier page turns it back on.
                        if (model.pageIndex.equals(model.pageTotal)) recyclerView.stopLoadMore();
                        else recyclerView.startLoadMore();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // An error leaves the adapter's items and the load-more state as they
                        // were.
                        recyclerView.stopRefreshing();
                        ToastUtils.show(msg);
                    }
                });
    }
}
