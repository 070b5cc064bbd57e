/*
 * Plays a lesson's first video and shows its details and contents in two tabs, once the presenter
 * returns the lesson detail for the id passed in the launching intent. Nothing is built until
 * showCourseDetail arrives, so stopping before then saves nothing. A static counter, shared by
 * every instance, rises by one each time a player is set up and is sent as the view time when the
 * activity stops; only a successful save puts it back to zero. Pausing releases all players, and
 * back first goes to the player.
 */
package com.symerex.bayininstitution.module.course.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.video.JZVideoPlayerStandardImpl;
import com.symerex.bayininstitution.module.course.model.VideoProgressEvent;
import com.symerex.bayininstitution.module.course.presenter.CourseDetailPresenter;
import com.symerex.bayininstitution.module.course.view.fragment.VideoDetailsFragment;
import com.symerex.bayininstitution.module.course.view.fragment.VideoOtherFragment;
import com.symerex.bayininstitution.module.school.model.SchoolCourseDetailModel;
import com.symerex.bayininstitution.module.user.view.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailActivity extends BaseActivity implements CourseDetailPresenter.CourseDetailView {


    @BindView(R.id.videoplayer)
    public JZVideoPlayerStandardImpl videoplayer;
    @BindView(R.id.tv_try_look)
    TextView tvTryLook;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    private List<Fragment> fragments;
    private List<String> titles;
    String id;
    private SchoolCourseDetailModel courseDetail;


    /**
     * Static, so it outlives one activity: if a lesson is opened and its save fails, opening
     * another brings it to 2, and that stop sends 2.
     */
    public static int progressCount = 0;

    CourseDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_detail_act);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        presenter = new CourseDetailPresenter(this);
        presenter.loadCourseDetail(id);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    private void setupTabs() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();


        // Titles and fragments are added in the same order, so tab 0 is the details page and tab 1
        // the lesson contents.
        titles.add("课程详情");
        Fragment videoDetailsFragment = new VideoDetailsFragment(courseDetail.lessononline);
        titles.add("教学目录");
        Fragment videoOtherFragment = new VideoOtherFragment(courseDetail.lessononline.id, courseDetail.lessononlinevideo);

        fragments.add(videoDetailsFragment);
        fragments.add(videoOtherFragment);

        TabPagerAdapter tab = new TabPagerAdapter(getSupportFragmentManager(), this, fragments, titles, false);
        viewPager.setAdapter(tab);
        viewPager.setCurrentItem(0);
        // A limit equal to the tab count keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());


        tlTab.setViewPager(viewPager);
        tlTab.getTitleView(0).getPaint().setFakeBoldText(true);

    }


    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            // No detail means no lesson id to report, so the count is left for a later stop.
            if (courseDetail == null) return;
            presenter.saveProgress(courseDetail.lessononline.id,
                    progressCount
            );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void setupPlayer() {

        progressCount++;
        // Only the first video is loaded, so lessononlinevideo must hold at least one entry or
        // get(0) throws.
        videoplayer.setUp(courseDetail.lessononlinevideo.get(0).url, "", 0);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(courseDetail.lessononlinevideo.get(0).image, videoplayer.thumbImageView);
        videoplayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoProgressEvent event) {
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();

    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void showCourseDetail(SchoolCourseDetailModel courseDetail) {
        // The detail is stored before setupPlayer and setupTabs, which both read it.
        this.courseDetail = courseDetail;
        llContent.setVisibility(View.VISIBLE);
        setupPlayer();
        setupTabs();
    }

    @Override
    public void onProgressSaved() {
        // Reset only after the server accepts a save, so unsent counts carry over.
        progressCount = 0;
    }
}
