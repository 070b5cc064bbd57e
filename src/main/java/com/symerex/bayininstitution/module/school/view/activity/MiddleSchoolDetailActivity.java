/*
 * Shows one middle school's detail page: name, address, an HTML description in a WebView, and a
 * course list loaded page by page. initViews sets up the WebView, the course list and a
 * bottom-of-scroll listener, then asks the presenter for the detail and the first page of courses.
 * showDetail stores the model, which the phone action needs. showCourses appends to the same list
 * instance the adapter was built on. The menu text requests share info, and showShare builds the
 * share dialog once and then reuses it.
 */
package com.symerex.bayininstitution.module.school.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.index.view.dialog.ShareDialog;
import com.symerex.bayininstitution.module.school.presenter.SchoolPresenter;
import com.symerex.bayininstitution.module.school.model.MiddleSchoolDetailModel;
import com.symerex.bayininstitution.module.school.view.adapter.MiddleUnderLineCourseAdapter;

import java.util.ArrayList;
import java.util.List;

public class MiddleSchoolDetailActivity extends BaseActivity implements
        SchoolPresenter.SchoolDetailView {
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_mi)
    TextView tvMi;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;


    String schoolId;
    SchoolPresenter presenter;
    ShareDialog shareDialog;
    MiddleSchoolDetailModel detailModel;
    MiddleUnderLineCourseAdapter adapter;
    /**
     * Starts false, so the scroll listener requests no further pages until showCourses sets it.
     */
    boolean hasMore;
    /**
     * Course page last requested, starting at 1 and incremented before each later request.
     */
    int page = 1;
    /**
     * The same list instance is given to the adapter, so appending to it and then notifying
     * refreshes the rows.
     */
    List<MiddleSchoolDetailModel.Course> courses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_middle_detail_act);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        // Disabling nested scrolling lets the outer NestedScrollView handle all scrolling of the
        // course list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        schoolId = getIntent().getStringExtra("id");
        initViews();
    }

    private void initViews() {
        tvMenu.setText("分享");
        tvMenu.setVisibility(View.VISIBLE);
        /**
         * 隐藏滚动条
         */
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        // JavaScript and DOM storage are enabled for the school's HTML description.
        webview.getSettings().setJavaScriptEnabled(true);


        adapter = new MiddleUnderLineCourseAdapter(context, courses);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page of courses once scrolled to the bottom
                if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
                    if (hasMore) {
                        page++;
                        presenter.getCourses(schoolId, page);
                    }
                }
            }
        });
        presenter = new SchoolPresenter(this);
        presenter.getMiddleSchoolDetail(schoolId);
        // The detail and first-page course requests are sent one after the other, and each is
        // answered through its own callback.
        presenter.getCourses(schoolId, page);
    }

    @OnClick({2131362114, 2131362801, 2131362508, 2131362804, 2131362176})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                presenter.getShareInfo(schoolId);
                break;
            // Needs the detail to have loaded, because the number comes from storeInfo.
            // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
            case R.id.iv_phone:
                if (detailModel == null)
                    return;
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + detailModel.storeInfo.merchants_phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                break;
            case R.id.rl_address:
                if (detailModel == null)
                    return;

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void showDetail(MiddleSchoolDetailModel data) {
        detailModel = data;
        tvName.setText(data.storeInfo.merchants_name);
        tvAddress.setText(data.storeInfo.address);
        // Wraps the description in html tags with the head markup from StringUtils and loads it
        // with about:blank as its base URL.
        webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + data.storeInfo.content + "</html>", "text/html", "utf-8", null);
    }

    @Override
    public void showCourses(List<MiddleSchoolDetailModel.Course> courses_) {
        hasMore = true;
        // Appends rather than replaces, so every page received adds to the rows already shown.
        courses.addAll(courses_);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShare(ShareModel data) {
        // The share content is set only when the dialog is first created. Later calls show the
        // dialog again with that first content.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
            shareDialog.setShareContent("0", data.title, data.description, data.cover_image, data.jumplink);
        }
        shareDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // The WebView's child views are removed and the field is nulled when the activity is
            // destroyed.
            webview.removeAllViews();
            webview = null;
        }
        // Releases the UMShareAPI instance obtained for this activity.
        UMShareAPI.get(this).release();
    }
}
