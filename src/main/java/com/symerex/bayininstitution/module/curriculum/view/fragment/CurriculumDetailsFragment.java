/*
 * Shows the detail page of one course from a SchoolCourseListModel. It covers the name,
 * institution address and phone, class time, lesson length, tags, price, an HTML description in a
 * WebView, an image carousel with its own dot indicator, and optional teacher and related-course
 * lists. onCreateView restores the course when needed, binds the views and sets up the WebView and
 * scroll handling, then bindData fills everything. Once the banner has been laid out, its height
 * decides how the hosting CurriculumDetailsActivity fades between its two title bars during
 * scrolling. A tap on the phone opens the dialer, and a tap on the address opens MapChooseDialog.
 */
package com.symerex.bayininstitution.module.curriculum.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.utils.FontUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.MyScrollView;
import com.symerex.bayininstitution.common.views.flowlayout.FlowLayout;
import com.symerex.bayininstitution.common.views.flowlayout.TagAdapter;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayininstitution.module.curriculum.view.activity.CurriculumDetailsActivity;
import com.symerex.bayininstitution.module.curriculum.view.adapter.LessonAdapter;
import com.symerex.bayininstitution.module.curriculum.view.adapter.TeacherAdapter;
import com.symerex.bayininstitution.module.curriculum.view.dialog.MapChooseDialog;
import com.symerex.bayininstitution.module.school.model.SchoolBannerModel;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CurriculumDetailsFragment extends LazyFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_school_time)
    TextView tvSchoolTime;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.tv_price_type)
    TextView tvPriceType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_allNum)
    TextView tvAllNum;
    @BindView(R.id.ll_allnum)
    LinearLayout llAllnum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.banner_dots)
    LinearLayout bannerDots;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_teacher)
    RecyclerView rvTeacher;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    /**
     * Set by the one-argument constructor or read back from the arguments; bindData, onClicks and
     * onBannerClick read it without a null check.
     */
    private SchoolCourseListModel course;
    /**
     * Zero until the banner's first global layout; the scroll listener is installed only after
     * this is set.
     */
    private int bannerHeight;

    /**
     * course is also kept in the arguments, so a fragment that the system rebuilds through the
     * no-arg constructor reads it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public CurriculumDetailsFragment(SchoolCourseListModel course) {
        this.course = course;
        Bundle args = new Bundle();
        args.putSerializable("course", course);
        setArguments(args);
    }

    public CurriculumDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null course is read back from the arguments, which covers a fragment rebuilt through
        // the no-argument constructor.
        if (course == null) {
            course = (SchoolCourseListModel) getArguments().getSerializable("course");
        }
        View contentView = inflater.inflate(R.layout.fragment_curriculum_detail, container, false);
        // Binding must come before initWebView and bindData, which both use the bound views.
        ButterKnife.bind(this, contentView);
        //WebView加载web资源
        initWebView();
        bindData();
        return contentView;
    }

    private void initWebView() {
        //隐藏滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        WebSettings ws = webview.getSettings();
        // JavaScript and DOM storage are on for the course HTML, while the app cache and the three
        // file-access settings are off.
        ws.setAppCacheEnabled(false);
        ws.setDomStorageEnabled(true);
        ws.setJavaScriptEnabled(true);
        ws.setBlockNetworkLoads(false);
        ws.setAllowFileAccess(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);

        //动态计算轮播图高度
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after reading the height once, so later layout
                // passes do not install the scroll listener again.
                bannerHeight = banner.getHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                scrollView.setScrollViewListener(new MyScrollView.OnScrollListener() {

                    @Override
                    public void onScrollChanged(MyScrollView t, int x, int y, int oldx, int oldy) {
                        // Requires getActivity() to return a CurriculumDetailsActivity; any other type
                        // fails the cast.
                        CurriculumDetailsActivity activity = (CurriculumDetailsActivity) getActivity();
                        assert activity != null;
                        if (y <= 0) {   //设置标题的透明度
                            activity.rlScrollOneTitle1.setAlpha(1);
                            activity.rlScrollOneTitle2.setAlpha(0);
                        } else if (y < bannerHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                            // With bannerHeight 400 and y 100, scale is 0.25, so the second title
                            // shows at 0.25 alpha and the first at 0.75; from y 400 on, only the
                            // second is visible. With bannerHeight 0, every positive y lands in
                            // the last branch, so this division never runs with a zero divisor.
                            float scale = (float) y / bannerHeight;
                            activity.rlScrollOneTitle2.setAlpha(scale);
                            activity.rlScrollOneTitle1.setAlpha(1 - scale);

                        } else {
                            activity.rlScrollOneTitle2.setAlpha(1);
                            activity.rlScrollOneTitle1.setAlpha(0);
                        }
                    }

                });
            }
        });
    }

    @OnClick({R.id.tv_address, R.id.tv_phone})
    public void onClicks(View view) {

        switch (view.getId()) {
            case R.id.tv_phone:
                // The institution's number is put after "tel:" and the dialer opens with it filled
                // in; this intent places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + course.institution_id_change.tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                startActivity(intent);
                break;
            case R.id.tv_address:
                // Both coordinate strings must be non-empty; only then are they parsed to doubles
                // and passed on with the institution title.
                if (StringUtils.isNotEmpty(course.institution_id_change.lat) && StringUtils.isNotEmpty(course.institution_id_change.longs)) {
                    new MapChooseDialog(getActivity(), Double.parseDouble(course.institution_id_change.lat), Double.parseDouble(course.institution_id_change.longs), course.institution_id_change.title).show(getActivity());
                }
                break;
            default:
                break;
        }
    }

    private void bindData() {
        //课程名称
        tvName.setText(course.title);
        //机构地址
        tvAddress.setText(course.institution_id_change.address.trim());
        //机构电话
        tvPhone.setText(course.institution_id_change.tel);
        //上课时间
        if (course.givelessontype_id.equals("1")) { //自主预约 1
            tvSchoolTime.setText("自主预约");
        } else {
            // start_time and end_time are held as strings, parsed to long, formatted by DateUtils
            // and joined with "~".
            tvSchoolTime.setText(DateUtils.formatDate(Long.parseLong(course.start_time)) + "~" + DateUtils.formatDate(Long.parseLong(course.end_time)));
        }
        //单节课时长
        tvTime.setText("单节课时长 " + course.lessonperiod + "分钟");
        //课程标签
        List<String> tags = StringUtils.splitPath(course.lessontags);
        // Each entry split from lessontags becomes one school_type view whose tv_tag shows the
        // text.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                View view = View.inflate(getActivity(), R.layout.school_type, null);
                TextView textView = view.findViewById(R.id.tv_tag);
                textView.setText(tag);
                return view;
            }
        };
        tagFlow.setAdapter(tagAdapter);

        //价格
        FontUtils.applyFont(tvMoney);

        // A value of "1" hides the total-lessons row; any other value shows totalclass followed by
        // 节.
        if (course.allowbuytype_ids.equals("1")) {
            llAllnum.setVisibility(View.GONE);
        } else {
            llAllnum.setVisibility(View.VISIBLE);
            tvAllNum.setText(course.totalclass + "节");
        }
        // The test is on the exact text "0.00". Single "0.00" and total "1200.00" show 1200.00
        // with plain 元. Both set, such as "80.00" and "1200.00", show 80.00 with 元起. Both "0.00"
        // show "0.00" with 元.
        if (course.single_price.equals("0.00") || course.total_price.equals("0.00")) {
            if (!course.single_price.equals("0.00")) {
                tvMoney.setText(course.single_price);
            } else {
                tvMoney.setText(course.total_price);
            }
            tvPriceType.setText(" " + "元");
        } else {
            tvMoney.setText(course.single_price);
            tvPriceType.setText(" " + "元起");
        }

        //课程介绍  --课程详情  webview加载
        webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + course.lesson_content + "</html>", "text/html", "utf-8", null);

        // Images are collected in the order of banner_imgs_change, so one banner position indexes
        // both the image list and the model list in onBannerClick.
        List<String> images = new ArrayList<>();
        for (SchoolBannerModel bannerList : course.banner_imgs_change) {//轮播图
            images.add(bannerList.image);
        }
        banner.setImageLoader(new ImageLoader());  // 设置图片加载器
        banner.setImages(images); // 设置图片集合
        // NOT_INDICATOR turns off the banner's built-in indicator; the dots in bannerDots are used
        // instead.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR); // 设置banner样式
        banner.setIndicatorGravity(BannerConfig.CENTER);

        banner.setOnBannerListener(position -> onBannerClick(position));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks the dot at the new position as selected, then updateDots resets every
                // other dot. Any exception here, such as having no dot at that position, is
                // printed, and the carousel keeps running.
                try {
                    ImageView childAt = (ImageView) bannerDots.getChildAt(position);
                    childAt.setImageResource(R.drawable.dot_selected);
                    updateDots(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // One dot per image is built after the images are set; with no images, bannerDots is left
        // empty.
        initDots(images.size()); //指示器(小黑点)
        // Each image stays for 4000 ms, four seconds, before the banner moves on.
        banner.setDelayTime(4000);  // 设置轮播时间
        banner.start(); // 开始调用的方法，启动轮播图。

        // With no teachers, the list gets no layout manager or adapter and stays empty. The
        // related-course section below is hidden instead.
        if (course.teacher_ids_change != null && course.teacher_ids_change.size() > 0) {
            //师资力量
            rvTeacher.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            TeacherAdapter tAdapter = new TeacherAdapter(getActivity(), course.teacher_ids_change);
            rvTeacher.setAdapter(tAdapter);
        }
        if (course.lesson_ids_change != null && course.lesson_ids_change.size() > 0) {
            // 相关课程推荐
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            LessonAdapter lAdapter = new LessonAdapter(getActivity(), course.lesson_ids_change);
            recyclerView.setAdapter(lAdapter);
        } else {
            // The whole related-course block is hidden when lesson_ids_change is null or empty.
            llOther.setVisibility(View.GONE);
        }
    }

    private void onBannerClick(int i) {
        // Only a banner with a non-empty intro reacts to a tap; the intro is passed to
        // ActivityNavigator.startWebUrlTitle after an empty string.
        if (StringUtils.isNotEmpty(course.banner_imgs_change.get(i).intro)) {
            ActivityNavigator.startWebUrlTitle(getActivity(), "", course.banner_imgs_change.get(i).intro);
        }
    }

    private void initDots(int length) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // All dots share one params object with a 5 dp right margin converted to pixels.
        params.rightMargin = DensityUtils.dp2px(getContext(), 5.0F);

        bannerDots.removeAllViews();  //防止线性布局中重复添加

        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(getContext());
            // The first dot starts selected, matching the banner's first page.
            if (i == 0) {
                imageView.setImageResource(R.drawable.dot_selected);
            } else {
                imageView.setImageResource(R.drawable.dot);
            }
            bannerDots.addView(imageView, params);
        }
    }

    private void updateDots(int position) {
        int childCount = bannerDots.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The dot at position is left as onPageSelected set it.
            if (i != position) {
                ImageView imageView = (ImageView) bannerDots.getChildAt(i);
                imageView.setImageResource(R.drawable.dot);
            }
        }
    }

}
