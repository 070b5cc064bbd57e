/*
 * Institution management screen with two InStockFragment tabs, one for on-sale courses ("1") and
 * one for off-sale courses ("0"), held in a ViewPager that drives a SlidingTabLayout. onClicks
 * opens teacher management, recruitment information, or a web page for adding a lesson. The
 * add-lesson page receives the stored institution id as a JSON payload. The tab titles and
 * fragments are filled before the adapter is created and the tab layout is attached.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.module.index.view.fragment.InStockFragment;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstitutionManagerActivity extends BaseActivity {

    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * titles and fragments are parallel lists: the title at index i labels the fragment at index i
     * in the adapter.
     */
    private List<String> titles;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_management);
        ButterKnife.bind(this);
        setTitleBar("机构管理");

        initViewPager();

    }

    private void initViewPager() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        titles.add("在售课程");
        // The string argument selects which course list the fragment shows: "1" for the first tab
        // and "0" for the second.
        fragments.add(new InStockFragment("1"));

        titles.add("下架课程");
        fragments.add(new InStockFragment("0"));

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragments, titles, false);
        viewPager.setAdapter(tabPagerAdapter);
        viewPager.setCurrentItem(0);
        // The offscreen limit equals the page count, here 2, so both fragments stay alive while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The adapter has to be set before this call, because the tab layout reads its pages and
        // titles from it. Only the first tab's title is bolded here, and nothing in this class
        // changes the bolding when tabs switch.
        tlTab.setViewPager(viewPager);
        tlTab.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @OnClick({R.id.ll_authentication, R.id.ll_resume, R.id.rl_add_lesson})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ll_authentication:
                ActivityNavigator.startTeacherManager(this);
                break;

            case R.id.ll_resume:
                ActivityNavigator.startRecruitmentInformation(this);
                break;

            case R.id.rl_add_lesson:

                // The payload is {"orgId": stored id}, with "" when no id has been saved, so a
                // saved id "42" gives {"orgId":"42"}.
                JSONObject jsonAll = new JSONObject();
                jsonAll.put("orgId", PreferenceHelper.getInstance().getString(Constants.insIdKey, ""));
                String json = jsonAll.toString();
                // The page URL is ServerUrls.frontHost followed by "institution/lesson.html", and
                // the JSON payload is passed along with it.
                ActivityNavigator.startWebUrlWithJson(InstitutionManagerActivity.this, ServerUrls.frontHost + "institution/lesson.html", json);
                break;
        }
    }
}
