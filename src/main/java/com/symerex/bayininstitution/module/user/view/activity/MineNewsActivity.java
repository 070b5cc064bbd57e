/*
 * Shows the user's messages in a tabbed pager that holds a single school-news page, labelled 学校消息,
 * with the tab strip bound to the pager.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;
import com.symerex.bayininstitution.module.user.view.fragment.MyNewsSchoolFragment;

import java.util.Collections;
import java.util.List;

/**
 * 我的消息: the school news (MyNewsSchoolFragment); "tab" picks the page, within the pages there are.
 */
public class MineNewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        setTitleBar("我的消息");
        List<Fragment> fragments = Collections.singletonList(new MyNewsSchoolFragment());
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, fragments, Collections.singletonList("学校消息"), true));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        // The "tab" extra is clamped to the last page, so with one page a value of 3 becomes
        // min(3, 0) = 0; a negative value is passed through unchanged.
        pager.setCurrentItem(Math.min(getIntent().getIntExtra("tab", 0), fragments.size() - 1));
    }
}
