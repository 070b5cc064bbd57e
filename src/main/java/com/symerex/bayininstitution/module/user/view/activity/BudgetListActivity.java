/*
 * Hosts three BudgetListFragment pages in a ViewPager linked to a TabLayout, each page created
 * with a log type string.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;
import com.symerex.bayininstitution.module.user.view.fragment.BudgetListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 收支明细: the balance log in three tabs (all, income, spending), each a BudgetListFragment of
 * its log type.
 */
public class BudgetListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        setTitleBar("收支明细");
        // Types "0", "1" and "2" match the titles 全部, 收入 and 支出 by position, so reordering one
        // list means reordering the other.
        List<Fragment> fragments = Arrays.asList(new BudgetListFragment("0"), new BudgetListFragment("1"), new BudgetListFragment("2"));
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, fragments, Arrays.asList("全部", "收入", "支出"), true));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
