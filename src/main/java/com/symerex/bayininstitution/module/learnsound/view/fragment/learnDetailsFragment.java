/*
 * Builds a school's introduction page: name, address and phone, an HTML description in a web view,
 * a looping image banner with its own row of page dots, up to two tag labels and a motto image.
 * The school comes from the constructor or the "school" argument. onCreateView binds the views,
 * sets up the web view and scroll behaviour, then fills them in. Once the banner is measured,
 * scrolling the page cross-fades two title bars owned by the hosting SchoolDetailsActivity.
 * Tapping the phone icon opens the dialer, and tapping a banner image opens its intro address when
 * one is set.
 */
package com.symerex.bayininstitution.module.learnsound.view.fragment;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.MyScrollView;
import com.symerex.bayininstitution.module.learnsound.view.activity.SchoolDetailsActivity;
import com.symerex.bayininstitution.module.school.model.SchoolBannerModel;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校介绍
 */
@SuppressLint("ValidFragment")
public class learnDetailsFragment extends LazyFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_dots)
    LinearLayout bannerDots;
    @BindView(R.id.tv_menu1)
    TextView tvMenu1;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    LinearLayout rlAddress;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_school_img)
    RoundedImageView ivSchoolImg;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private SchoolListModel school;

    public learnDetailsFragment() {
    }

    @SuppressLint("ValidFragment")
    public learnDetailsFragment(SchoolListModel school) {
        this.school = school;
        Bundle args = new Bundle();
        args.putSerializable("school", school);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_detail, container, false);
        ButterKnife.bind(this, view);
        if (school == null) { // rebuilt by the system through the no-argument constructor
            school = (SchoolListModel) getArguments().getSerializable("school");
        }
        initViews();
        bindSchoolData();
        return view;
    }

    /**
     * Banner height in pixels, measured on the first global layout; the scroll listener is
     * attached only after it is set. If it measures 0, any positive scroll takes the last branch
     * and never divides.
     */
    private int bannerHeight;

    private void initViews() {
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

        // The listener removes itself after the first layout, so bannerHeight keeps the first
        // measured value.
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bannerHeight = banner.getHeight();
                banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Cross-fade the activity's two title bars while the banner scrolls out of view
                scrollView.setScrollViewListener(new MyScrollView.OnScrollListener() {
                    @Override
                    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // The result of getActivity() must be a SchoolDetailsActivity, otherwise
                        // the cast throws.
                        SchoolDetailsActivity activity = (SchoolDetailsActivity) getActivity();
                        assert activity != null;
                        // Example for bannerHeight 600: y of 0 or less shows only the first title;
                        // y 150 gives alphaScale 0.25, so the second title is at 0.25 and the
                        // first at 0.75; y of 600 or more shows only the second title.
                        if(y <= 0){
                            activity.rlScrollOneTitle1.setAlpha(1f);
                            activity.rlScrollOneTitle2.setAlpha(0f);
                        } else if(y<bannerHeight){
                            float alphaScale = (float) y / bannerHeight;
                            activity.rlScrollOneTitle2.setAlpha(alphaScale);
                            activity.rlScrollOneTitle1.setAlpha(1-alphaScale);
                        } else {
                            activity.rlScrollOneTitle2.setAlpha(1f);
                            activity.rlScrollOneTitle1.setAlpha(0f);
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_phone})
    public void onClicks() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + school.tel));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }

    private void bindSchoolData() {
        tvName.setText(school.title);
        tvAddress.setText(school.address.trim());
        tvPhone.setText(school.tel);
        webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + school.insitution_introduce + "</html>", "text/html", "utf-8", null);
        List<String> banners = new ArrayList<>();
        // One image URL per entry, in the order of banner_imgs_change, so a banner position also
        // indexes that list in onBannerClick.
        for (SchoolBannerModel b : school.banner_imgs_change) {
            banners.add(b.image);
        }
        banner.setImageLoader(new ImageLoader());
        banner.setImages(banners);
        // The dots the user sees are the ones built by initBannerDots and kept in step by the page
        // listener below.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(position -> onBannerClick(position));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Marks dot i as selected, then updateDots resets every other dot. With three
                // images and i = 1, dot 1 becomes dot_selected and dots 0 and 2 become dot. If i
                // is past the last dot, getChildAt returns null and the resulting exception is
                // caught and printed.
                try {
                    ((ImageView) bannerDots.getChildAt(i)).setImageResource(R.drawable.dot_selected);

                    updateDots(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // One dot per banner image, with the first selected to match the first page.
        initBannerDots(banners.size());
        // Pages advance every 4000 ms once start is called.
        banner.setDelayTime(4000);
        banner.start();
        // Exactly one or two tags fill the labels in order; zero tags or more than two hide both
        // labels.
        List<String> tags = StringUtils.splitPath(school.institutiontags);
        if (tags.size() == 1) {
            tvMenu1.setVisibility(View.VISIBLE);
            tvMenu2.setVisibility(View.GONE);
            tvMenu1.setText(tags.get(0));
        } else if (tags.size() == 2) {
            tvMenu1.setVisibility(View.VISIBLE);
            tvMenu2.setVisibility(View.VISIBLE);
            tvMenu1.setText(tags.get(0));
            tvMenu2.setText(tags.get(1));
        } else {
            tvMenu1.setVisibility(View.GONE);
            tvMenu2.setVisibility(View.GONE);
        }
        // ImageLoader.load is called in both cases. With no motto image it receives an empty path.
        if (school.schoolmotto_img_change != null) {
            ImageLoader.load(school.schoolmotto_img_change.image, ivSchoolImg);
        } else {
            ImageLoader.load("", ivSchoolImg);
        }
    }

    /**
     * position indexes banner_imgs_change directly. An empty intro makes the tap do nothing;
     * otherwise the intro is opened as a web address with an empty title.
     */
    private void onBannerClick(int position) {
        if (StringUtils.isNotEmpty(school.banner_imgs_change.get(position).intro)) {
            ActivityNavigator.startWebUrlTitle(getActivity(), "", school.banner_imgs_change.get(position).intro);
        }
    }

    private void initBannerDots(int count) {
        LinearLayout.LayoutParams wrap_wrap = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5 dp gap to the right of each dot, converted to pixels for the screen density; every
        // dot shares this one params object.
        wrap_wrap.rightMargin = DensityUtils.dp2px(getContext(), 5);
        // Clearing first keeps the number of dots equal to count if this runs again.
        bannerDots.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            if (i == 0) {
                imageView.setImageResource(R.drawable.dot_selected);
            } else {
                imageView.setImageResource(R.drawable.dot);
            }
            bannerDots.addView(imageView, wrap_wrap);
        }
    }

    private void updateDots(int position) {
        // The child count is read once before the loop, and the dot at position is left as the
        // caller set it.
        for (int i = 0, c = bannerDots.getChildCount(); i < c; i++) {
            if (i != position) {
                ((ImageView) bannerDots.getChildAt(i)).setImageResource(R.drawable.dot);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose views were never created; the child views are
        // removed and the reference is dropped.
        if (webview != null) {
            webview.removeAllViews();
            webview = null;
        }
    }
}
