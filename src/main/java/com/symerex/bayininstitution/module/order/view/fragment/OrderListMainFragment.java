/*
 * Builds the order screen: a title bar with the back button hidden, and a TabLayout over a
 * ViewPager whose pages are OrderListFragment instances, one per order status. categoryIndex picks
 * the set of status tabs and the category id that every page shares. The layout is inflated, bound
 * and filled once and then reused, detached from any previous parent each time it is returned.
 */
package com.symerex.bayininstitution.module.order.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.utils.TabLayoutUtils;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderListMainFragment extends LazyFragment {
    View rootView;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Within this class it is never assigned, so unless other code sets it before the view is
     * first built it stays 0 and the first case below is used.
     */
    int categoryIndex;
    String categoryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.order_list_main_frag, null);
            ButterKnife.bind(this, rootView);
            initView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initView() {
        tvTitle.setText("我的订单");
        ivBack.setVisibility(View.GONE);

        setupViewPager();
        // Runs after setupViewPager, because the tabs exist only once setupWithViewPager has
        // created them.
        TabLayoutUtils.adjustTabPadding(tabLayout);
    }

    private void setupViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        // Each case adds pages and titles in the same order and the pager adapter receives both
        // lists, so they must stay the same length. Cases 0 to 3 give 4, 4, 3 and 5 tabs, and an
        // index outside them leaves both lists empty.
        switch (categoryIndex) {
            case 0://全部
                categoryId = "0";
                fragmentList.add(new OrderListFragment(categoryId, "all"));
                fragmentList.add(new OrderListFragment(categoryId, "payment_pending"));
                fragmentList.add(new OrderListFragment(categoryId, "dispatched"));
                fragmentList.add(new OrderListFragment(categoryId, "completed"));
                titleList.add("全部");
                titleList.add("待付款");
                titleList.add("待收货");
                titleList.add("待评价");
                break;
            case 1://线下订单
                categoryId = "1";
                fragmentList.add(new OrderListFragment(categoryId, "whole"));
                fragmentList.add(new OrderListFragment(categoryId, "payment_pending"));
                fragmentList.add(new OrderListFragment(categoryId, "await_use"));
                fragmentList.add(new OrderListFragment(categoryId, "completed"));
                titleList.add("线下课程");
                titleList.add("待付款");
                titleList.add("待使用");
                titleList.add("待评价");
                break;
            case 2://在线订单
                categoryId = "2";
                fragmentList.add(new OrderListFragment(categoryId, "whole"));
                fragmentList.add(new OrderListFragment(categoryId, "payment_pending"));
                fragmentList.add(new OrderListFragment(categoryId, "completed"));
                titleList.add("在线课程");
                titleList.add("待付款");
                titleList.add("待评价");
                break;
            case 3://乐器商城
                categoryId = "5";
                fragmentList.add(new OrderListFragment(categoryId, "whole"));
                fragmentList.add(new OrderListFragment(categoryId, "payment_pending"));
                fragmentList.add(new OrderListFragment(categoryId, "processing"));
                fragmentList.add(new OrderListFragment(categoryId, "dispatched"));
                fragmentList.add(new OrderListFragment(categoryId, "completed"));
                titleList.add("乐器商城");
                titleList.add("待付款");
                titleList.add("待发货");
                titleList.add("待收货");
                titleList.add("待评价");
                break;
        }
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, titleList, false);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the page count, so the pager keeps every page's fragment once it is
        // created; index 3, for example, gives a limit of 5 for its five tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // This creates one tab per page of the adapter, each labelled with the adapter's page
        // title.
        tabLayout.setupWithViewPager(viewPager);
    }
}
