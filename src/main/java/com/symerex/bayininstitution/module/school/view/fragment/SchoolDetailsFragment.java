/*
 * Shows one school's details: name, address, phone, an HTML introduction in a WebView, and a
 * banner carousel with its own row of dot indicators. The school model comes from the constructor
 * or, after the system rebuilds the fragment, from the arguments in onCreate. onCreateView binds
 * the views, sets up the WebView and a one-time layout listener, and then bindData fills
 * everything. Scrolling cross-fades two title bars owned by the host activity, which must be a
 * DetailSchoolActivity. onDestroy destroys the WebView.
 */
package com.symerex.bayininstitution.module.school.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.MyScrollView;
import com.symerex.bayininstitution.module.school.model.SchoolBannerModel;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;
import com.symerex.bayininstitution.module.school.view.activity.DetailSchoolActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SchoolDetailsFragment extends LazyFragment {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.banner_dots)
    LinearLayout bannerDots;


    /**
     * Set by the one-argument constructor, which keeps it in the arguments for a fragment that the
     * system rebuilds. bindData, the phone click and banner clicks all read it.
     */
    private SchoolListModel school;

    /**
     * The banner's height, measured after the first layout; the scroll distance over which the
     * title fade runs.
     */
    private int bannerHeight;

    @OnClick(R.id.tv_phone)
    public void onPhoneClicked() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Uri uri = Uri.parse("tel:" + school.tel);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public SchoolDetailsFragment() {
    }

    @SuppressLint("ValidFragment")
    public SchoolDetailsFragment(SchoolListModel schoolModel) {
        this.school = schoolModel;
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putSerializable("school", schoolModel);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null means the fragment was rebuilt through the no-argument constructor.
        if (school == null && getArguments() != null) {
            school = (SchoolListModel) getArguments().getSerializable("school");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_school_detail, container, false);
        // Binding must come before initWebView and bindData, since both use the bound fields.
        ButterKnife.bind(this, mView);
        initWebView();
        bindData();
        return mView;
    }

    private void initWebView() {
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true); // 开启存储功能
        // JavaScript and DOM storage are turned on for the introduction HTML that bindData loads.
        webview.getSettings().setJavaScriptEnabled(true);
        //设置执行JS脚本

        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerHeight = banner.getHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.setScrollViewListener(new MyScrollView.OnScrollListener() {
                    @Override
                    public void onScrollChanged(MyScrollView holderView, int x, int y, int oldx, int oldy) {
                        // The cast fails if the fragment is hosted by any other activity type.
                        DetailSchoolActivity activity = ((DetailSchoolActivity) getActivity());
                        assert activity != null;
                        if (y <= 0) {   //设置标题的透明度
                            activity.rlScrollOneTitle1.setAlpha(1);
                            activity.rlScrollOneTitle2.setAlpha(0);
                        } else if (y < bannerHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度慢慢变化
                            // Example: with bannerHeight 600 and y 150, scale is 0.25, so the
                            // second title shows at 0.25 and the first at 0.75.
                            float scale = (float) y / bannerHeight;
                            activity.rlScrollOneTitle2.setAlpha(scale);
                            activity.rlScrollOneTitle1.setAlpha(1 - scale);
                        } else {
                            activity.rlScrollOneTitle2.setAlpha(1f);
                            activity.rlScrollOneTitle1.setAlpha(0f);
                        }
                    }
                });
            }
        });

    }

    private void bindData() {
        tvName.setText(school.title);
        tvAddress.setText(school.address.trim());
        tvPhone.setText(school.tel);
        // The introduction is wrapped in html tags after the shared head markup and loaded with an
        // about:blank base.
        webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + school.insitution_introduce + "</html>", "text/html", "utf-8", null);

        List<String> images = new ArrayList<>();
        // Images keep the model's order, so a banner position indexes the same entry for clicks
        // and for dots.
        for (SchoolBannerModel banner : school.banner_imgs_change) {
            images.add(banner.image);
        }
        banner.setImageLoader(new ImageLoader());   //设置图片加载器
        banner.setImages(images);   //设置图片集合
        // The library's indicator is hidden; bannerDots stands in its place.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);    //设置banner显示样式
        banner.setIndicatorGravity(BannerConfig.CENTER);   //设置指示器的位置
        banner.setOnBannerListener(position -> onBannerClick(position));    //设置点击事件
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 设置底部标识图片
                try {
                    // getChildAt gives null for a position with no dot, and the resulting
                    // exception is caught and printed.
                    ImageView v_point = (ImageView) bannerDots.getChildAt(position);
                    v_point.setImageResource(R.drawable.dot_selected);
                    resetIndicators(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One dot per image, built after the images are set, with the first dot marked selected.
        buildIndicators(images.size());
        banner.setDelayTime(4000);  //设置轮播时间
        // Started only after every option above has been set.
        banner.start(); //轮播启动
    }

    private void onBannerClick(int position) {
        // The banner's intro text is opened as a web page with an empty title, and only when it is
        // not empty.
        if (StringUtils.isNotEmpty(school.banner_imgs_change.get(position).intro)) {
            ActivityNavigator.startWebUrlTitle(getActivity(), "", school.banner_imgs_change.get(position).intro);
        }
    }

    // 创建底部指示器
    private void buildIndicators(int size) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 5dp of space to the right of each dot, converted to pixels for this screen.
        params.rightMargin = DensityUtils.dp2px(getContext(), 5.0F);
        // Old dots are removed first, so a rebuild never leaves extra dots.
        bannerDots.removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView view = new ImageView(getContext());
            if (i == 0) {
                view.setImageResource(R.drawable.dot_selected);
            } else {
                view.setImageResource(R.drawable.dot);
            }
            bannerDots.addView(view, params);
        }
    }


    /**
     * Turns every dot except currentPosition back to the plain image; onPageSelected has already
     * marked the selected one.
     */
    private void resetIndicators(int currentPosition) {
        int size = bannerDots.getChildCount();
        for (int i = 0; i < size; i++) {
            if (i == currentPosition) {
                continue;
            } else {
                ImageView v_point = (ImageView) bannerDots.getChildAt(i);
                v_point.setImageResource(R.drawable.dot);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy, and any failure is printed rather than thrown.
        if (webview != null) {
            try {
                webview.removeAllViews();
                webview.destroy();
                webview = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
