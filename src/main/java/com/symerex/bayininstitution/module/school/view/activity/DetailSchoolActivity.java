/*
 * Shows one school's detail page as three tabs in a pager, driven by a CoursePresenter. onCreate
 * reads the "pos" and "id" extras and creates the presenter, but the detail request is only sent
 * from onResume. When the presenter answers through showSchoolInfo, the page reveals its content,
 * builds the fragments and titles, attaches the pager and tab strip, and selects the starting tab.
 * A page-change listener crossfades two title bars while the user scrolls off the first page,
 * using alpha values captured when a drag starts. The back icons close the screen, and the edit
 * area opens a menu dialog.
 */
package com.symerex.bayininstitution.module.school.view.activity;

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
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.viewpager.NoScrollViewPager;
import com.symerex.bayininstitution.module.curriculum.view.dialog.InstitutionMenuDialog;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.school.presenter.CoursePresenter;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;
import com.symerex.bayininstitution.module.school.view.fragment.SchoolCurriculumFragment;
import com.symerex.bayininstitution.module.school.view.fragment.SchoolDetailsFragment;
import com.symerex.bayininstitution.module.school.view.fragment.SchoolHonorFragment;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;

import java.util.ArrayList;

public class DetailSchoolActivity extends BaseActivity implements CoursePresenter.SchoolDetailView {
    @BindView(R.id.iv_scroll_one_back1)
    ImageView ivScrollOneBack1;
    @BindView(R.id.iv_scroll_one_share1)
    ImageView ivScrollOneShare1;
    @BindView(R.id.rl_scroll_one_title1)
    public RelativeLayout rlScrollOneTitle1;
    @BindView(R.id.iv_scroll_one_back2)
    ImageView ivScrollOneBack2;
    @BindView(R.id.iv_scroll_one_share2)
    ImageView ivScrollOneShare2;
    @BindView(R.id.tl_scroll_one_tab)
    SlidingTabLayout tlScrollOneTab;
    @BindView(R.id.rl_scroll_one_title2)
    public RelativeLayout rlScrollOneTitle2;
    @BindView(R.id.nsv_scroll_one_vp)
    NoScrollViewPager nsvScrollOneVp;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Taken from the "id" extra and sent to the presenter on every resume.
     */
    private String schoolId;

    private CoursePresenter presenter;
    private TabPagerAdapter pagerAdapter;
    private ArrayList<String> tabTitles;
    private ArrayList<Fragment> fragments;
    /**
     * Starting tab index as text from the "pos" extra. showSchoolInfo parses it with
     * Integer.parseInt, so a non-empty, non-numeric value throws NumberFormatException there.
     */
    private String position;
    /**
     * Index of the selected page. The starting tab and onPageSelected set it, and
     * onPageScrollStateChanged reads it to decide whether a drag captures the title alphas.
     */
    int currentPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);
        ButterKnife.bind(this);
        position = getIntent().getStringExtra("pos");

        // The two checks together reduce to an SDK level above LOLLIPOP_MR1, because that level
        // already satisfies the KITKAT bound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }

        schoolId = getIntent().getStringExtra("id");

        // Only the presenter is built here. onResume sends the request, so the data is fetched
        // again each time the screen returns to the foreground.
        presenter = new CoursePresenter(this);

    }

    /**
     * Builds two parallel lists, where the title at index i labels the fragment at index i:
     * details, courses, honors. data.id must be a numeric string, because Integer.parseInt throws
     * on anything else.
     */
    private void setupTabs(SchoolListModel data) {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("详情");
        SchoolDetailsFragment schoolDetailsFragment = new SchoolDetailsFragment(data);
        tabTitles.add("课程");


        SchoolCurriculumFragment curriculumFragment = new SchoolCurriculumFragment(Integer.parseInt(data.id));
        tabTitles.add("荣誉");
        SchoolHonorFragment honorFragment = new SchoolHonorFragment(data);
        fragments.add(schoolDetailsFragment);
        fragments.add(curriculumFragment);
        fragments.add(honorFragment);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so showSchoolInfo may run several times for one screen and rebuild
        // the pager each time.
        presenter.getSchoolDetail(schoolId);
    }

    @Override
    public void showSchoolInfo(SchoolListModel data) {
        // The content container stays hidden until the first detail arrives.
        rlContent.setVisibility(View.VISIBLE);
        setupTabs(data);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragments, tabTitles, false);
        nsvScrollOneVp.setAdapter(pagerAdapter);
        // For example, pos "2" opens the third page, the honor fragment. A missing or empty value
        // falls back to page 0.
        if (StringUtils.isNotEmpty(position)) {
            nsvScrollOneVp.setCurrentItem(Integer.parseInt(position));
        } else {
            nsvScrollOneVp.setCurrentItem(0);
        }
        // A limit equal to the page count (3) keeps every fragment alive instead of letting the
        // pager destroy pages that are out of view.
        nsvScrollOneVp.setOffscreenPageLimit(fragments.size());
        tlScrollOneTab.setViewPager(nsvScrollOneVp);
        // Bolds the title of the first tab no matter which tab starts selected.
        tlScrollOneTab.getTitleView(0).getPaint().setFakeBoldText(true);

        // Moves the tab strip to match the pager and seeds currentPosition, so the first drag
        // knows which page it started from.
        if (StringUtils.isNotEmpty(position)) {
            tlScrollOneTab.setCurrentTab(Integer.parseInt(position));
            tlScrollOneTab.notifyDataSetChanged();
            currentPosition = Integer.parseInt(position);
        }

        // While page 0 is the left-hand page, v runs from 0 to 1 as page 1 slides in. With the
        // default bases of 1 and 0, v = 0.3 gives title1 an alpha of 0.7 and title2 an alpha of
        // 0.3. Beyond page 0, title2 is forced fully visible.
        nsvScrollOneVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //i：表示的是你当前首先看到的页的位置（这从0开始）不是我们看到的那页位置
                //v：表示的是偏移量
                //i1:表示的是偏移量所占的像素
                if (i == 0) {
                    rlScrollOneTitle1.setAlpha(title1Alpha - v);
                    rlScrollOneTitle2.setAlpha(title2Alpha + v);
                } else {
                    rlScrollOneTitle1.setAlpha(0);
                    rlScrollOneTitle2.setAlpha(1);
                }

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Alphas are captured only when a drag starts on page 0, so a drag resumes the fade
                // from where it stands.
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    if (currentPosition == 0) {
                        title1Alpha = rlScrollOneTitle1.getAlpha();
                        title2Alpha = rlScrollOneTitle2.getAlpha();
                    }
                }
            }
        });
    }

    /**
     * Base alphas that the scroll offset is added to or subtracted from. Title1 starts opaque and
     * title2 starts transparent, and both are re-captured at each drag that starts on page 0.
     */
    float title1Alpha = 1;
    float title2Alpha = 0;


    @OnClick({R.id.rl_edit_school, R.id.iv_scroll_one_back1, R.id.iv_scroll_one_back2, R.id.iv_scroll_one_share1, R.id.iv_scroll_one_share2})
    public void onClicks(View view) {
        switch (view.getId()) {
            // Opens the menu dialog, which is given this activity both as its constructor argument
            // and as its show argument.
            case R.id.rl_edit_school:
                new InstitutionMenuDialog(this).show(this);
                break;
            // Both back icons, one in each title bar, close the screen.
            case R.id.iv_scroll_one_back1:
            case R.id.iv_scroll_one_back2:
                finish();
                break;
        }
    }

    @Override
    public void showShareInfo(ShareModel model) {

    }


}
