/*
 * Shows what the user has collected as three swipeable tabs, for schools, online courses and news,
 * using the shared tab-pager layout and TabPagerAdapter. The fragment list and the title list are
 * matched by index, so when a tab is added or moved, both lists must keep the same order and the
 * same length.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;
import com.symerex.bayininstitution.module.user.view.fragment.MyCollectinCourseFragment;
import com.symerex.bayininstitution.module.user.view.fragment.MyCollectinNewsFragment;
import com.symerex.bayininstitution.module.user.view.fragment.MyCollectinOnlineCourseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我的学习: what the user collected, schools, online courses and news, one tab each.
 */
public class MyCourseListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_pager);
        setTitleBar("我的学习");
        List<Fragment> fragments = Arrays.asList(new MyCollectinCourseFragment(), new MyCollectinOnlineCourseFragment(), new MyCollectinNewsFragment());
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, fragments, Arrays.asList("学校", "在线课程", "资讯"), true));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
    }
}
