/*
 * Shows one online lesson's details and lets a signed-in user toggle it as a favourite. The
 * details are the title, lesson count, learner count, teacher card, institution type and two HTML
 * sections. onCreateView restores the lesson from the arguments when needed, binds the views
 * through ButterKnife and creates the CollectPresenter with this fragment as its view. It then
 * sets up both WebViews and fills everything from the lesson in bindData. A tap on the favourite
 * icon must pass a fast-click check and a login check before the presenter is asked to toggle, and
 * the presenter reports back through onCollected or onUncollected.
 */
package com.symerex.bayininstitution.module.course.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ClickUtils;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.index.request.CollectPresenter;
import com.symerex.bayininstitution.module.school.model.SchoolCourseDetailModel;

/**
 * 视频详情
 */
public class VideoDetailsFragment extends LazyFragment implements CollectPresenter.CollectView {


    /**
     * Receives toggle requests from onClicks and reports results back to onCollected and
     * onUncollected.
     */
    private CollectPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.tv_study_num)
    TextView tvStudyNum;
    @BindView(R.id.iv_favorites)
    ImageView ivFavorites;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_school)
    TextView tvTeacherSchool;
    /**
     * This view and tvSchoolDate are WebViews that render HTML text from the lesson, not plain
     * text views.
     */
    @BindView(R.id.tv_video_date)
    WebView tvVideoDate;
    @BindView(R.id.tv_school_date)
    WebView tvSchoolDate;
    @BindView(R.id.tv_teacher_info)
    TextView tvTeacherInfo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;
    @BindView(R.id.ll_lession)
    LinearLayout llLession;
    @BindView(R.id.tv_school_type)
    TextView tvSchoolType;

    /**
     * The lesson being shown, set by the argument constructor or, after the system recreates the
     * fragment, read back in onCreateView.
     */
    private SchoolCourseDetailModel.LessononlineBean lesson;

    public VideoDetailsFragment() {

    }

    /**
     * lesson is also kept in the arguments, so a fragment that the system rebuilds through the
     * no-arg constructor reads it back in onCreateView; bindData and onClicks both dereference it.
     */
    @SuppressLint("ValidFragment")
    public VideoDetailsFragment(SchoolCourseDetailModel.LessononlineBean lesson) {
        this.lesson = lesson;
        Bundle args = new Bundle();
        args.putSerializable("lesson", lesson);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (lesson == null) {
            lesson = (SchoolCourseDetailModel.LessononlineBean) getArguments().getSerializable("lesson");
        }
        View view = inflater.inflate(R.layout.fragment_video_details, container, false);
        // Binding must come before initWebViews and bindData, which both use the injected views.
        ButterKnife.bind(this, view);
        presenter = new CollectPresenter(this);

        initWebViews();

        bindData();

        return view;
    }

    /**
     * Must run before bindData loads content, so that the first load already uses these settings.
     */
    private void initWebViews() {
        tvVideoDate.setHorizontalScrollBarEnabled(false);
        tvVideoDate.setVerticalScrollBarEnabled(false);
        tvVideoDate.getSettings().setAppCacheEnabled(false);
        tvVideoDate.getSettings().setDomStorageEnabled(true);
        tvVideoDate.getSettings().setJavaScriptEnabled(true);

        tvSchoolDate.setHorizontalScrollBarEnabled(false);
        tvSchoolDate.setVerticalScrollBarEnabled(false);
        tvSchoolDate.getSettings().setAppCacheEnabled(false);
        tvSchoolDate.getSettings().setDomStorageEnabled(true);
        tvSchoolDate.getSettings().setJavaScriptEnabled(true);
    }

    @OnClick(R.id.iv_favorites)
    public void onClicks() {
        // Drops taps that isFastClick reports as too close to the previous one.
        if (ClickUtils.isFastClick()) {
            return;
        }
        //判断用户是否已经登录
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            // Without a valid token the user is sent to the login screen and nothing is toggled.
            ActivityNavigator.startLoginNewTask(getActivity());
            return;
        }

        // Whether this adds or removes the favourite is decided by the presenter, and the result
        // arrives through onCollected or onUncollected.
        presenter.toggleCollect(lesson.id, Constants.collectTypeLesson);
    }


    /**
     * Fills every view from lesson, and hides a section with GONE rather than showing it blank
     * when its source text is empty.
     */
    private void bindData() {
        tvTitle.setText(lesson.title);
        // For example, total_num 12 displays as 共12课时.
        tvVideoNum.setText("共" + lesson.total_num + "课时");
        // An empty page_view falls back to a zero count, so the line reads 0人最近在学 rather than
        // starting with the unit alone.
        if (StringUtils.isNotEmpty(lesson.page_view)) {
            tvStudyNum.setText(lesson.page_view + "人最近在学");
        } else {
            tvStudyNum.setText("0人最近在学");
        }
        ImageLoader.load(lesson.i2_image, ivHead);
        // The teacher card is shown only when the teacher title is present, and the school and
        // introduction are then set without checks of their own.
        if (StringUtils.isNotEmpty(lesson.t_title)) {
            tvTeacherName.setText(lesson.t_title);
            tvTeacherSchool.setText(lesson.t_graduateschool);
            tvTeacherInfo.setText(lesson.t_introduce);
        } else {
            llTeacher.setVisibility(View.GONE);
        }
        // Only the exact string "1" counts as collected; any other value shows the not-collected
        // icon.
        if (lesson.is_collect.equals("1")) {
            ivFavorites.setImageDrawable(getResources().getDrawable(R.mipmap.sc_list16));
        } else {
            ivFavorites.setImageDrawable(getResources().getDrawable(R.mipmap.sc_list0));
        }
        tvSchoolType.setText(lesson.ins_institutiontype_id_name);
        if (StringUtils.isNotEmpty(lesson.lesson_content)) {
            // The content is wrapped as <html>, then the shared head markup, then the lesson text,
            // then </html>, and is loaded as UTF-8 HTML with about:blank as the base URL.
            tvVideoDate.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + lesson.lesson_content + "</html>", "text/html", "utf-8", null);
        } else {
            llLession.setVisibility(View.GONE);
        }

        // Same wrapping as the lesson content; an empty introduction hides the whole llSchool
        // section.
        if (StringUtils.isNotEmpty(lesson.insitution_introduce)) {
            tvSchoolDate.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + lesson.insitution_introduce + "</html>", "text/html", "utf-8", null);
        } else {
            llSchool.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCollected() {
        // Swaps in the collect_list drawable and plays it; the cast needs that drawable to be an
        // AnimationDrawable, otherwise it throws ClassCastException.
        ivFavorites.setImageDrawable(getResources().getDrawable(R.drawable.collect_list));
        AnimationDrawable animationDrawable = (AnimationDrawable) ivFavorites.getDrawable();
        // One-shot makes the animation stop on its last frame instead of looping.
        animationDrawable.setOneShot(true);
        animationDrawable.start();
    }

    @Override
    public void onUncollected() {
        // Shows collect_list without starting it, so only its first frame appears.
        ivFavorites.setImageDrawable(getResources().getDrawable(R.drawable.collect_list));
    }
}
