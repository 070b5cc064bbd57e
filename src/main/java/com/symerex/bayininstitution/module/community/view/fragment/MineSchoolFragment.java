/*
 * Shows the user's school tab: a banner, the rz_total text, up to two special courses, a
 * horizontal row of the user's questions and a sign-in icon. On first view creation it binds the
 * views, subscribes to EventBus and runs initPresenters, which asks SchoolTabPresenter for tab
 * data and QuestionService for the user's questions; onTabsLoaded and onQuestionsLoaded then fill
 * the views. A login event reloads both, a sign event swaps the sign icon, and a course clock
 * event sets a matching course's status to 1. onViewClicked routes each tapped area to navigation,
 * dialogs or an activity lookup.
 */
package com.symerex.bayininstitution.module.community.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ClickUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.BannerImageLoader;
import com.symerex.bayininstitution.common.views.CustomBottomDialog;
import com.symerex.bayininstitution.common.views.NoScrollGridView;
import com.symerex.bayininstitution.main.schooltab.SchoolTabPresenter;
import com.symerex.bayininstitution.module.community.model.AuthSchoolTabModel;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;
import com.symerex.bayininstitution.module.community.model.SpecialCourseClockEvent;
import com.symerex.bayininstitution.module.community.model.SpecialCourseModel;
import com.symerex.bayininstitution.module.community.service.QuestionService;
import com.symerex.bayininstitution.module.community.view.adapter.SchoolQuestionRvAdapter;
import com.symerex.bayininstitution.module.community.view.adapter.SpecialCourseGvAdapter;
import com.symerex.bayininstitution.module.index.model.IndexCmsModel;
import com.symerex.bayininstitution.module.index.view.dialog.SignDialog;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;
import com.symerex.bayininstitution.module.user.model.SignEvent;
import com.symerex.bayininstitution.module.user.presenter.SignPresenter;
import com.symerex.bayininstitution.module.user.view.dialog.SignDaysDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineSchoolFragment extends LazyFragment implements SchoolTabPresenter.OnSchoolTabListener, QuestionService.QuestionListListener, SignPresenter.SignView {
    View rootView;
    Unbinder unbinder;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_auth_num)
    TextView tvAuthNum;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.gv_special_course)
    NoScrollGridView gvSpecialCourse;
    /**
     * The one list behind courseAdapter: onTabsLoaded refills it in place and the clock event
     * edits its entries, so both act on the objects the adapter shows.
     */
    List<SpecialCourseModel> specialCourses = new ArrayList<>();
    /**
     * Null until onTabsLoaded runs with special_courses present; each such load replaces it with a
     * new adapter.
     */
    SpecialCourseGvAdapter courseAdapter;

    /**
     * Replaced by a new instance each time initPresenters runs, that is on first view creation and
     * on every LoginMsgEvent.
     */
    SignPresenter signPresenter;
    String schoolId;//院校id


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, so binding, EventBus
        // registration and the first loads run only on first creation, and the first two are
        // undone only when the fragment itself is destroyed.
        if(rootView==null) {
            rootView = inflater.inflate(R.layout.community_mine_school_frag, null);
            ButterKnife.bind(this, rootView);
            unbinder = ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initQuestionList();
            initPresenters();
        }
        // A reused rootView may still be attached to its old container; it is detached first
        // because a view that has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignEvent event) {
        // Only a true sign flag changes the icon; a false one leaves it as it is, so this handler
        // never resets it to unsigned.
        if (event.sign) {
            ivSign.setImageResource(R.mipmap.school_signed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent event) {
        // A login runs both loads again under the new session and replaces signPresenter.
        initPresenters();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialCourseClockEvent event) {
        // Events with an empty course_id are ignored. No entry has a null course_id, because
        // onTabsLoaded adds only courses that have one. The first case-insensitive match is set
        // to status 1 and the loop stops. courseAdapter is null if the event arrives before the
        // school info.
        if(StringUtils.isNotEmpty(event.course_id)){
            for (SpecialCourseModel specialCourse : specialCourses) {
                if(specialCourse.course_id.equalsIgnoreCase(event.course_id)){
                    specialCourse.status = 1;
                    if(courseAdapter!=null){
                        courseAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            }
        }
    }

    private void initQuestionList(){
        rvQuestion.setFocusable(false);
        rvQuestion.setFocusableInTouchMode(false);
        // A horizontal row with no adapter yet; onQuestionsLoaded supplies one each time questions
        // arrive.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        rvQuestion.setLayoutManager(layoutManager);
    }

    private void initPresenters() {
        // Each call builds a new presenter and service, so every login starts fresh requests; the
        // results come back through this fragment's listener methods.
        SchoolTabPresenter schoolTabPresenter = new SchoolTabPresenter(MineSchoolFragment.this);
        schoolTabPresenter.loadSchoolTabs();
        QuestionService questionService = new QuestionService(this);
        questionService.loadMyQuestions();

        signPresenter = new SignPresenter(this);
    }

    @OnClick({R.id.tv_rule, R.id.ll_rank,R.id.ll_act, R.id.ll_video,R.id.ll_question, R.id.iv_sign,R.id.ll_notify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule: {
                CustomBottomDialog dialog = new CustomBottomDialog(getContext(), "", "");
                dialog.show();
                break;
            }
            case R.id.ll_rank: {//排行榜
                ActivityNavigator.startRank(getContext());
                break;
            }
            case R.id.ll_video:
                // schoolId stays null until onTabsLoaded has set it.
                ActivityNavigator.startSpecialCourseList(getContext(),schoolId);
                break;
            case R.id.ll_question:
                ActivityNavigator.startQuestionList(getContext());
                break;
            case R.id.ll_notify: {
                ActivityNavigator.startMineNews(getContext(), 2);
                break;
            }
            case R.id.iv_sign: {//签到
                UserModel userModel = UserSession.getInstance().getUser();
                // Without a logged-in user the tap does nothing; otherwise both SignDialog and
                // SignDaysDialog are opened.
                if (userModel == null) {
                    return;
                }
                new SignDialog().show(getChildFragmentManager(), "");
                new SignDaysDialog(getContext()).show();
                break;
            }
            case R.id.ll_act:
            {
                // Taps that ClickUtils judges too fast are dropped, so repeated taps do not start
                // overlapping requests.
                if(ClickUtils.isFastClick()){
                    return;
                }
                ApiClient.INSTANCE.getApiService().getActInfo()
                        .compose(ApiClient.INSTANCE.schedulerTransformer())
                        .subscribe(new ApiObserver<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                // The response's type picks the target: "app" opens a CMS detail
                                // built from the blank value, "html5" opens the blank value as a
                                // web URL, and any other type does nothing. Errors are ignored.
                                String type = jsonObject.getString("type");
                                String ad_code = jsonObject.getString("blank");
                                switch (type) {
                                    case "app":
                                        ActivityNavigator.startCmsDetail(getContext(), new IndexCmsModel(ad_code));
                                        break;
                                    case "html5":
                                        ActivityNavigator.startWebUrlTitle(getContext(),"",ad_code);
                                        break;
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {

                            }
                        });
                break;
            }
        }
    }

    @Override
    public void onTabsLoaded(final AuthSchoolTabModel model) {
        // A null model leaves every view unchanged.
        if (model != null) {
            try {
                // Any exception in this block is printed and the remaining steps are skipped;
                // parts already applied, such as the banner, stay, while later ones like schoolId
                // or the course grid are not updated.
                if (model.school_info != null) {
                    List<Object> list = new ArrayList<>();
                    // Each banner entry adds its ad_code; with no entries a single local drawable
                    // is used instead, so the banner always gets at least one image here.
                    if (model.school_info.banner != null && model.school_info.banner.size() > 0) {
                        for (AuthSchoolTabModel.Banner item : model.school_info.banner) {
                            list.add(item.ad_code);
                        }
                        banner.setImages(list);
                    } else {
                        list.add(R.mipmap.community_school_bg);
                        banner.setImages(list);
                    }
                    banner.setImageLoader(new BannerImageLoader());
                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                    // Slides change every 4000 ms, that is 4 seconds, with the indicator on the
                    // right.
                    banner.setDelayTime(4000);
                    banner.start();

                    tvAuthNum.setText(model.school_info.rz_total);
                }
                schoolId = model.total_rankings.school_id;

                if(model.special_courses!=null){
                    // Cleared and refilled in place, so the list holds at most two entries:
                    // today_clock, then tomorrow_clock.
                    specialCourses.clear();
                    if(model.special_courses.today_clock!=null&&model.special_courses.today_clock.course_id!=null){
                        specialCourses.add(model.special_courses.today_clock);
                    }
                    if(model.special_courses.tomorrow_clock!=null&&model.special_courses.tomorrow_clock.course_id!=null){
                        specialCourses.add(model.special_courses.tomorrow_clock);
                    }
                    // A new adapter is built on each load, over the same list object that the
                    // clock event handler edits.
                    courseAdapter = new SpecialCourseGvAdapter(getContext(),specialCourses);
                    gvSpecialCourse.setAdapter(courseAdapter);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onQuestionsLoaded(List<QuestionListModel> result) {
        // Each load replaces the adapter with one over the new result list.
        SchoolQuestionRvAdapter adapter = new SchoolQuestionRvAdapter(getContext(),result);
        rvQuestion.setAdapter(adapter);
    }

    /**
     * Among the question callbacks, only onQuestionsLoaded changes this screen; the paged,
     * followed and empty callbacks do nothing.
     */
    @Override
    public void onQuestionsPageLoaded(List<QuestionListModel> result, int page) {

    }

    @Override
    public void onFollowedLoaded(List<QuestionListModel> result) {

    }

    @Override
    public void showSignSuccess(UserModel resp) {
        // The same icon change as a true SignEvent, this time driven by the presenter callback.
        ivSign.setImageResource(R.mipmap.school_signed);
    }

    @Override
    public void showUserInfo(UserModel userModel) {

    }

    @Override
    public void onEmpty() {

    }
}
