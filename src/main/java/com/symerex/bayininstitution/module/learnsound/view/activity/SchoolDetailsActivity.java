/*
 * Shows one school's detail screen. onCreate reads the "id" and optional "pos" extras and asks
 * CoursePresenter for the school, and showSchoolInfo then fills a four-page pager and links the
 * tab strip to it. Two title bars sit over the content: while the first page is being scrolled
 * away, a page listener cross-fades them, and on any other page only the second bar shows.
 * onResume asks CollectPresenter for the collection state each time, onCollected and onUncollected
 * swap the icons on both share buttons, and a tap on either share button toggles that state using
 * the model kept by showSchoolInfo.
 */
package com.symerex.bayininstitution.module.learnsound.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.viewpager.NoScrollViewPager;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.index.request.CollectPresenter;
import com.symerex.bayininstitution.module.learnsound.view.fragment.LearnInfoFragment;
import com.symerex.bayininstitution.module.learnsound.view.fragment.LearnVideoListFragment;
import com.symerex.bayininstitution.module.learnsound.view.fragment.SchoolImgViewFragment;
import com.symerex.bayininstitution.module.learnsound.view.fragment.learnDetailsFragment;
import com.symerex.bayininstitution.module.school.presenter.CoursePresenter;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;

import java.util.ArrayList;

/** 学校详情 */
public class SchoolDetailsActivity extends BaseActivity
        implements CollectPresenter.CollectView, CoursePresenter.SchoolDetailView {

    @BindView(R.id.iv_scroll_one_back1) ImageView ivScrollOneBack1;
    @BindView(R.id.iv_scroll_one_share1) ImageView ivScrollOneShare1;
    @BindView(R.id.rl_scroll_one_title1) public RelativeLayout rlScrollOneTitle1;
    @BindView(R.id.iv_scroll_one_back2) ImageView ivScrollOneBack2;
    @BindView(R.id.iv_scroll_one_share2) ImageView ivScrollOneShare2;
    private CoursePresenter schoolPresenter;
    private CollectPresenter collectPresenter;
    private String schoolId;
    @BindView(R.id.tl_scroll_one_tab) SlidingTabLayout tlScrollOneTab;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles;
    private TabPagerAdapter pagerAdapter;
    @BindView(R.id.rl_scroll_one_title2) public RelativeLayout rlScrollOneTitle2;
    @BindView(R.id.nsv_scroll_one_vp)
    NoScrollViewPager nsvScrollOneVp;
    /**
     * Base alphas for the first and second title bar during the page-0 fade. They start at 1 and
     * 0, so the first bar is fully shown and the second hidden, and each drag that starts on page
     * 0 resets them.
     */
    float titleAlphaStart = 1.0f, titleAlphaEnd = 0.0f;
    /**
     * Index of the selected page. It is seeded from startPosition and updated by onPageSelected,
     * and it is read only by the drag check in onPageScrollStateChanged.
     */
    int currentPage;
    private String startPosition;
    @BindView(R.id.rl_content) RelativeLayout rlContent;

    /**
     * Set by showSchoolInfo and read by the share click handler for its id.
     */
    private SchoolListModel school;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        ButterKnife.bind(this);
        // Optional start tab. It is passed to Integer.parseInt below, so it must be a decimal
        // index from 0 to 3.
        startPosition = getIntent().getStringExtra("pos");
        // Together the two checks let the white status bar apply only on API 23 and above, because
        // any level above LOLLIPOP_MR1 (22) also passes the KITKAT test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                // 状态栏颜色
                StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
            }
        }
        // The same id is used for the detail request and for every collection query.
        schoolId = getIntent().getStringExtra("id");
        schoolPresenter = new CoursePresenter(this);
        collectPresenter = new CollectPresenter(this);
        // Tabs and fragments are built only when showSchoolInfo delivers the model, so the pager
        // stays empty until then.
        schoolPresenter.getSchoolDetail(schoolId);
    }

    /**
     * Builds two parallel lists in which tabTitles.get(i) labels fragments.get(i), and every
     * fragment gets the same model. The order of the adds (details, courses, clubs, enrollment)
     * sets pages 0 to 3, which are the indexes the "pos" extra refers to.
     */
    private void initTabs(SchoolListModel model) {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("详情");
        learnDetailsFragment details =
                new learnDetailsFragment(model);

        tabTitles.add("精品课程");
        LearnVideoListFragment videoFragment = new LearnVideoListFragment(model);

        tabTitles.add("学校社团");
        SchoolImgViewFragment showFragment = new SchoolImgViewFragment(model);

        // Fragments are appended in the same order as their titles above, so each label lines up
        // with its page.
        fragments.add(details);
        fragments.add(videoFragment);
        fragments.add(showFragment);
        tabTitles.add("招生信息");
        fragments.add(new LearnInfoFragment(model));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only once, so the share icons are refreshed
        // each time the screen is resumed.
        collectPresenter.queryCollectState(schoolId, Constants.collectTypeSchool);
    }

    /**
     * Result of getSchoolDetail. It shows the content, keeps the model for later clicks and
     * builds the pager.
     */
    @Override
    public void showSchoolInfo(SchoolListModel school) {
        rlContent.setVisibility(View.VISIBLE);
        this.school = school;
        initTabs(school);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragments, tabTitles, false);
        nsvScrollOneVp.setAdapter(pagerAdapter);
        // With "pos" set to "2", for example, the pager opens on the club page; with no extra, it
        // opens on the details page.
        if (StringUtils.isNotEmpty(startPosition)) {
            nsvScrollOneVp.setCurrentItem(Integer.parseInt(startPosition));
        } else {
            nsvScrollOneVp.setCurrentItem(0);
        }
        // The limit equals the tab count (4), so every page stays alive and none is recreated on
        // swipe.
        nsvScrollOneVp.setOffscreenPageLimit(fragments.size());

        tlScrollOneTab.setViewPager(nsvScrollOneVp);
        // Only the first tab title is made bold, and this happens once, whichever tab the screen
        // starts on.
        tlScrollOneTab.getTitleView(0).getPaint().setFakeBoldText(true);
        // The initial setCurrentItem ran before the listener was added, so onPageSelected never
        // saw it. currentPage is therefore seeded by hand here, and without "pos" it keeps its
        // default 0, which matches page 0.
        if (StringUtils.isNotEmpty(startPosition)) {
            tlScrollOneTab.setCurrentTab(Integer.parseInt(startPosition));
            tlScrollOneTab.notifyDataSetChanged();
            currentPage = Integer.parseInt(startPosition);
        }
        nsvScrollOneVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 第一页滑动时两个标题栏渐变切换
                if (position == 0) {
                    // From the bases 1 and 0, an offset of 0.3 gives the first bar 0.7 and the
                    // second 0.3. At an offset near 1 the first bar is nearly hidden and the
                    // second fully shown.
                    rlScrollOneTitle1.setAlpha(titleAlphaStart - positionOffset);
                    rlScrollOneTitle2.setAlpha(titleAlphaEnd + positionOffset);
                } else {
                    // Scrolling from any later page shows only the second bar.
                    rlScrollOneTitle1.setAlpha(0);
                    rlScrollOneTitle2.setAlpha(1);
                }
            }

            @Override public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override public void onPageScrollStateChanged(int state) {
                // A drag that starts on page 0 takes the current
                // alphas as its new base, so a half-finished fade continues without jumping.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && currentPage == 0) {
                    titleAlphaStart = rlScrollOneTitle1.getAlpha();
                    titleAlphaEnd = rlScrollOneTitle2.getAlpha();
                }
            }
        });
    }

    @OnClick({R.id.iv_scroll_one_back1, R.id.iv_scroll_one_back2, R.id.iv_scroll_one_share2, R.id.iv_scroll_one_share1})
    public void onClicks(View v) {
        // Both back icons close the screen. Both share icons toggle the school's collection state
        // rather than opening a share action.
        switch (v.getId()) {
            case R.id.iv_scroll_one_back1:
            case R.id.iv_scroll_one_back2:
                finish();
                break;
            case R.id.iv_scroll_one_share1:
            case R.id.iv_scroll_one_share2:
                collectPresenter.toggleCollect(school.id,  Constants.collectTypeSchool);
                break;
        }
    }

    /**
     * Required by an implemented view interface; this screen does nothing with the share data.
     */
    @Override public void showShareInfo(ShareModel share) {
    }

    /**
     * Both bars' icons are updated, so the state is correct whichever bar is currently visible.
     */
    @Override public void onCollected() {
        ivScrollOneShare1.setImageResource(R.mipmap.shcollection_black_opacity_sel);
        ivScrollOneShare2.setImageResource(R.mipmap.btn_global_collection_sel);
    }

    @Override public void onUncollected() {
        ivScrollOneShare1.setImageResource(R.mipmap.shcollection_black_opacity_nor);
        ivScrollOneShare2.setImageResource(R.mipmap.btn_global_collection_nor);
    }
}
