/*
 * Runs a screen of schools with a rotating banner, a row of major tags, a row of recommended
 * schools and a paged, filterable list. All of it is filled by a LearnSoundPresenter that reports
 * back through the ListCallback methods. At start it asks for the header data, which arrives in
 * onLearnSound, and for page 1 of the list, which arrives in onCmsList. The filter state majorId,
 * gradeId and searchText, plus the page counter, is shared by every path that reloads the list:
 * pull-to-refresh, load-more, tag taps, the grade popup, the reset button and a new intent. Each
 * of these sets page before calling loadCmsList, because onCmsList and onCmsListFailed read page
 * to decide whether to replace, append or roll back.
 */
package com.symerex.bayininstitution.module.learnsound.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.model.MenuListModel;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.utils.PopupUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ADTextView;
import com.symerex.bayininstitution.common.views.BannerImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.index.model.IndexListCmsModel;
import com.symerex.bayininstitution.module.learnsound.model.LearnSoundModel;
import com.symerex.bayininstitution.module.learnsound.presenter.LearnSoundPresenter;
import com.symerex.bayininstitution.module.learnsound.view.adapter.AroundSchoolAdapter;
import com.symerex.bayininstitution.module.learnsound.view.adapter.LearnSoundSchoolAdapter;
import com.symerex.bayininstitution.module.learnsound.view.adapter.MajorTagAdapter;
import com.symerex.bayininstitution.module.school.model.SchoolBannerModel;

import java.util.ArrayList;
import java.util.List;

public class LearnSoundListActivity extends BaseActivity implements LearnSoundPresenter.ListCallback {
    @BindView(R.id.banner_dots)
    LinearLayout bannerDots;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.iv_menu)
    AppCompatImageView ivSearch;
    @BindView(R.id.ll_header)
    RelativeLayout llHeader;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.switch_view)
    ADTextView switchView;
    @BindView(R.id.tv_around)
    TextView tvAround;
    @BindView(R.id.rv_around)
    RecyclerView rvAround;
    @BindView(R.id.ll_around)
    LinearLayout llAround;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_table)
    LinearLayout llTable;
    @BindView(R.id.rv_labels)
    RecyclerView rvLabels;
    @BindView(R.id.rv_data)
    RefreshRecyclerView rvData;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    LearnSoundPresenter presenter;
    /**
     * Header data from the last non-null onLearnSound. It stays null until that callback runs,
     * which is why the grade and reset branches check it before use.
     */
    LearnSoundModel model;
    IndexListCmsModel cmsModel;
    PopupWindow popupWindow;
    /**
     * Holds the rows gathered across pages; it is cleared only when a page-1 response arrives.
     */
    LearnSoundSchoolAdapter schoolAdapter;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    int resetFlag = 1;
    /**
     * 1-based page of the list. loadNextPage raises it, every filter change resets it to 1, and
     * onCmsListFailed lowers it again after a failed later page.
     */
    int page = 1;
    /**
     * An empty string means no major filter; the reset button restores it to empty, as it does for
     * gradeId.
     */
    private String majorId = "";
    private String gradeId = "";
    private String label = null;
    /**
     * Created only when the header has major tags, so the reset branch guards its use with the
     * same major_ids check.
     */
    private MajorTagAdapter tagAdapter;
    /**
     * Taken from the "searchText" extra of the launching or newest intent, and passed unchanged to
     * the presenter, null included.
     */
    String searchText;

    /**
     * The content is set before ButterKnife.bind so that the bound views exist. The presenter is
     * created before initViews because initViews issues the first two loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.CustomTheme);
        setContentView(R.layout.learn_sound_list_act);
        // The status bar is coloured only above API 22 (LOLLIPOP_MR1).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        searchText = getIntent().getStringExtra("searchText");
        presenter = new LearnSoundPresenter(this);
        initViews();
    }

    /**
     * Handles a relaunch of this instance with a new search. It keeps the current major and grade
     * filters, restarts at page 1 and sets tvAll back to the unselected blackD5 colour, since a
     * search is now active.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        searchText = intent.getStringExtra("searchText");
        page = 1;
        tvAll.setTextColor(context.getResources().getColor(R.color.blackD5));
        presenter.loadCmsList(page, majorId, gradeId, searchText);
    }

    /**
     * Issues the header and page-1 requests first, then sets up the lists. The responses arrive
     * later through the callbacks, which attach adapters to these views.
     */
    private void initViews() {
        setTitleBar("学府正声");
        presenter.loadLearnSound();
        presenter.loadCmsList(page, majorId, gradeId, searchText);
        ivSearch.setVisibility(View.VISIBLE);
        // Keep focus on the table so the nested horizontal lists do not take it
        llTable.setFocusable(true);
        llTable.setFocusableInTouchMode(true);
        llTable.requestFocus();

        rvAround.setFocusable(false);
        rvAround.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAround.setLayoutManager(linearLayoutManager);

        rvTag.setFocusable(false);
        rvTag.setFocusableInTouchMode(false);
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvTag.setLayoutManager(tagLayoutManager);

        rvClass.setFocusable(false);
        rvClass.setFocusableInTouchMode(false);
        LinearLayoutManager classLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(classLayoutManager);

        // The vertical main list. Refresh reloads page 1 with the current filters, and load-more
        // asks for the next page.
        rvData.setLayoutManager(new LinearLayoutManager(this));
        schoolAdapter = new LearnSoundSchoolAdapter(context);
        rvData.setAdapter(schoolAdapter);
        rvData.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                presenter.loadCmsList(page, majorId, gradeId, searchText);
            }
        });
        rvData.setLoadMoreAction(() -> loadNextPage());

        rvLabels.setFocusable(false);
        rvLabels.setFocusableInTouchMode(false);
        LinearLayoutManager labelLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvLabels.setLayoutManager(labelLayoutManager);
    }

    /**
     * page is raised before the request so that onCmsList appends rather than replaces. For
     * example, with page 2 shown, load-more sets 3, and a failure brings it back to 2.
     */
    private void loadNextPage() {
        page++;
        presenter.loadCmsList(page, majorId, gradeId, searchText);
    }

    @OnClick({R.id.iv_menu, R.id.tv_all, R.id.tv_grade, R.id.tv_area, R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                ActivityNavigator.startSchoolSearch(context, "institution");
                break;
            // Clears every filter. It highlights tvAll, unhighlights the other two headers,
            // deselects the tag row and reloads page 1 with an empty major, grade and search.
            case R.id.tv_all:
                tvAll.setTextColor(context.getResources().getColor(R.color.c_FF9F00));
                tvGrade.setTextColor(context.getResources().getColor(R.color.blackD5));
                tvArea.setTextColor(context.getResources().getColor(R.color.blackD5));
                if (model != null && model.major_ids != null && model.major_ids.size() > 0) {
                    tagAdapter.clearSelection();
                    tagAdapter.notifyDataSetChanged();
                }
                page = 1;
                majorId = "";
                gradeId = "";
                searchText = "";
                presenter.loadCmsList(page, majorId, gradeId, searchText);
                // Restores the grade header label, which the reset implies.
                tvGrade.setText("年级");
                break;
            case R.id.tv_grade:
                // The popup opens only once header data with education stages has arrived; before
                // that the click does nothing.
                if (model != null) {
                    if (model.edustage_ids != null && model.edustage_ids.size() > 0) {
                        ivGrade.setImageDrawable(getResources().getDrawable(R.mipmap.school_button_up));
                        tvAll.setTextColor(context.getResources().getColor(R.color.blackD5));
                        tvGrade.setTextColor(context.getResources().getColor(R.color.c_FF9F00));
                        tvArea.setTextColor(context.getResources().getColor(R.color.blackD5));

                        List<MenuListModel> menuList = new ArrayList<>();

                        // Menu positions follow edustage_ids indices, and onItemSelected relies on
                        // this to map a chosen position back to its id.
                        for (LearnSoundModel.Cat cat : model.edustage_ids) {
                            menuList.add(new MenuListModel(cat.title, false));
                        }

                        popupWindow = PopupUtils.showMenuPopup(context, tvGrade, menuList, true, new PopupUtils.PopupCallback() {
                            @Override
                            public void onItemSelected(int position, String selected) {
                                // For example, picking the second entry reads
                                // edustage_ids.get(1).id. majorId and searchText are kept, so the
                                // grade narrows the current filter.
                                gradeId = model.edustage_ids.get(position).id;
                                page = 1;
                                resetFlag = 0;
                                presenter.loadCmsList(page, majorId, gradeId, searchText);
                            }

                            @Override
                            public void onDismiss() {
                                // Restores the unselected look whether or not an item was picked.
                                tvGrade.setTextColor(context.getResources().getColor(R.color.blackD5));
                                ivGrade.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_down));
                            }
                        });
                        popupWindow.showAsDropDown(tvGrade);
                    }
                }
                break;
            case R.id.tv_area:
                break;
        }
    }

    /**
     * Resets every dot except selectedPos to the plain drawable; the caller marks the selected dot
     * itself. For example, with 3 dots and position 1, dots 0 and 2 become plain.
     */
    private void selectDot(int selectedPos) {
        int count = bannerDots.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i != selectedPos) {
                ImageView dot = (ImageView) bannerDots.getChildAt(i);
                dot.setImageResource(R.drawable.dot);
            }
        }
    }

    /**
     * Rebuilds the indicator row with length dots spaced 5dp apart. The first dot is marked
     * selected to match the banner's starting page.
     */
    private void createDots(int length) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = DensityUtils.dp2px(this, 5.0F);
        // Drops the dots of an earlier load so that rows do not stack.
        bannerDots.removeAllViews();
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(this);
            if (i == 0) {
                dot.setImageResource(R.drawable.dot_selected);
            } else {
                dot.setImageResource(R.drawable.dot);
            }
            bannerDots.addView(dot, lp);
        }
    }

    /**
     * Fills the header. The coordinator is shown even when the data is null; in that case model
     * keeps its earlier value and nothing else changes.
     */
    @Override
    public void onLearnSound(LearnSoundModel learnSound) {
        coordinatorLayout.setVisibility(View.VISIBLE);
        if (learnSound != null) {
            model = learnSound;
            if (learnSound.banners != null) {
                List<String> imageUrls = new ArrayList<>();
                for (SchoolBannerModel schoolBanner : learnSound.banners.banner_imgs_change) {
                    imageUrls.add(schoolBanner.image);
                }
                banner.setImageLoader(new BannerImageLoader());
                // Dots are built from the same list as the images, so a dot's index equals its
                // banner page position.
                createDots(imageUrls.size());
                banner.setImages(imageUrls);
                // The banner's own indicator is turned off, and the bannerDots row stands in for
                // it.
                banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.setOnBannerListener(position -> onBannerClick(learnSound, position));
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // getChildAt returns null for a position past the dot count. The catch
                        // prints the resulting exception instead of letting it propagate.
                        try {
                            ImageView dot = (ImageView) bannerDots.getChildAt(position);
                            dot.setImageResource(R.drawable.dot_selected);
                            selectDot(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // The banner advances every 4000 ms.
                banner.setDelayTime(4000);
                banner.start();
            }

            if (learnSound.major_ids != null && learnSound.major_ids.size() > 0) {
                rvTag.setVisibility(View.VISIBLE);
                tagAdapter = new MajorTagAdapter(context, learnSound.major_ids);
                rvTag.setAdapter(tagAdapter);
                tagAdapter.setOnTagClickListener(new MajorTagAdapter.MajorTagListener() {
                    @Override
                    public void onTagClick(View v, String id) {
                        tvAll.setTextColor(context.getResources().getColor(R.color.blackD5));
                        page = 1;
                        resetFlag = 0;
                        majorId = id;
                        presenter.loadCmsList(page, majorId, gradeId, searchText);
                    }
                });
            } else {
                rvTag.setVisibility(View.GONE);
            }

            // The recommended row is hidden when the list is null or empty.
            if (learnSound.institutions_recomment != null && learnSound.institutions_recomment.size() > 0) {
                llAround.setVisibility(View.VISIBLE);
                AroundSchoolAdapter aroundSchoolAdapter = new AroundSchoolAdapter(context, learnSound.institutions_recomment);
                rvAround.setAdapter(aroundSchoolAdapter);
            } else {
                llAround.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the banner's intro as a web page with an empty title, but only when intro is
     * non-empty. position indexes banner_imgs_change, the same list the images came from.
     */
    private void onBannerClick(LearnSoundModel learnSound, int position) {
        if (StringUtils.isNotEmpty(learnSound.banners.banner_imgs_change.get(position).intro)) {
            ActivityNavigator.startWebUrlTitle(context, "", learnSound.banners.banner_imgs_change.get(position).intro);
        }
    }

    /**
     * Page 1 replaces the list and ends the refresh spinner, while later pages append. A null cms
     * or null data leaves the list and spinners untouched, though cmsModel is still overwritten.
     */
    @Override
    public void onCmsList(IndexListCmsModel cms, int hasNext) {
        cmsModel = cms;
        if (cms != null && cms.data != null) {
            if (page == 1) {
                rvData.stopRefreshing();
                schoolAdapter.clear();
            }
            schoolAdapter.addAll(cms.data);
            // The empty view follows the total gathered so far, so an empty later page does not
            // show it.
            if (schoolAdapter.getData().size() == 0) {
                schoolAdapter.showEmptyView(true);
            } else {
                schoolAdapter.showEmptyView(false);
            }
            // A hasNext of 0 ends load-more; any other value keeps it armed.
            if (hasNext == 0) {
                rvData.stopLoadMore();
            } else {
                if (page == 1 && label != null) {
                    rvData.getRecyclerView().scrollToPosition(0);
                } else {
                    rvData.startLoadMore();
                }
            }
        }
    }

    @Override
    public void onCmsListFailed() {
        // A failed first page ends the refresh spinner. A later page is rolled back and load-more
        // asks for it again.
        if (page == 1) {
            rvData.stopRefreshing();
        } else {
            page--;
            rvData.startLoadMore();
        }
    }
}
