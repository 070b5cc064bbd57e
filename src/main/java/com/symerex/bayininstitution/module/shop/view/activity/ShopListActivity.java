/*
 * Runs in one of two modes, chosen once in onCreate by the "searchText" extra. With text, it hides
 * the tabs and pager and shows a two-column grid of keyword results, paged by the page field.
 * Without text, it hides the grid and fetches the store index. From that it builds a pager whose
 * tabs are a recommend page, one MusicalListFragment per category in server order, and an orders
 * page last. Only the second mode has the title menu that opens the shared-instrument screen.
 */
package com.symerex.bayininstitution.module.shop.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.musical.model.ProductSearchModel;
import com.symerex.bayininstitution.module.musical.view.adapter.RecommendListAdapter;
import com.symerex.bayininstitution.module.musical.view.fragment.MusicalListFragment;
import com.symerex.bayininstitution.module.musical.view.fragment.RecommendFragment;
import com.symerex.bayininstitution.module.order.view.fragment.OrderListMainFragment;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐器商城: with a searchText, the products found by that keyword; without, the recommend page, one
 * page per store category and the orders.
 */
public class ShopListActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    RefreshRecyclerView recyclerView;

    String searchText;
    /**
     * Page to request next. A value of 1 means a fresh list, so the response replaces the
     * adapter's items instead of appending to them.
     */
    int page = 1;
    RecommendListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_list_act);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        recyclerView = findViewById(R.id.recyclerView);
        searchText = getIntent().getStringExtra("searchText");
        // A non-empty extra selects search mode; an empty one gives the tabbed store page.
        if (StringUtils.isNotEmpty(searchText)) {
            setTitleBar(searchText);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            adapter = new RecommendListAdapter(this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            // Both actions set page before calling search, which reads it when building the
            // request. A refresh restarts at 1; load more asks for the next page.
            recyclerView.setRefreshAction(() -> {
                page = 1;
                search();
            });
            recyclerView.setLoadMoreAction(() -> {
                page++;
                search();
            });
            search();
        } else {
            setTitleWithMenu("乐器商城", "共享乐器", v -> ActivityNavigator.startShareInstrument(context));
            recyclerView.setVisibility(View.GONE);
            loadCategories();
        }
    }

    private void search() {
        ApiClient.INSTANCE.getApiService().searchKeyword(searchText, String.valueOf(page))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ProductSearchModel>() {
                    @Override
                    public void onSuccess(ProductSearchModel model) {
                        // Stopped in both the success and error paths, so a failed refresh does
                        // not leave the spinner running.
                        recyclerView.stopRefreshing();
                        // Only a first page clears the list. For example, after pages 1 and 2, a
                        // refresh sets page to 1 and this drops both pages' items before adding
                        // the new ones.
                        if (page == 1) adapter.clear();
                        adapter.addAll(model.list);
                        // Once the returned index equals the total, e.g. page 3 of 3, load-more
                        // stops; any earlier page turns it back on.
                        if (model.pageIndex.equals(model.pageTotal)) recyclerView.stopLoadMore();
                        else recyclerView.startLoadMore();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        recyclerView.stopRefreshing();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void loadCategories() {
        ApiClient.INSTANCE.getApiService().getStoreIndex()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        List<Fragment> fragments = new ArrayList<>();
                        List<String> titles = new ArrayList<>();
                        fragments.add(new RecommendFragment());
                        titles.add("推荐");
                        // A missing categories array only drops the category tabs; the recommend
                        // and orders tabs are added regardless.
                        JSONArray categories = data.getJSONArray("categories");
                        for (int i = 0; categories != null && i < categories.size(); i++) {
                            MusicalListFragment fragment = new MusicalListFragment();
                            Bundle bundle = new Bundle();
                            // Each category page gets its category_id as the "categoryArr_id"
                            // argument, and its tab title is the name at the same index.
                            bundle.putString("categoryArr_id", categories.getJSONObject(i).getString("category_id"));
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                            titles.add(categories.getJSONObject(i).getString("name"));
                        }
                        fragments.add(new OrderListMainFragment());
                        titles.add("我的订单");
                        // Fragments and titles are built in step, so tab i shows titles.get(i)
                        // over fragments.get(i). For example, two categories give five tabs: 推荐,
                        // the two names, then 我的订单.
                        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), context, fragments, titles, false));
                        // Linked after the adapter is set so that the tabs are created from the
                        // adapter's page titles.
                        tabLayout.setupWithViewPager(viewPager);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
