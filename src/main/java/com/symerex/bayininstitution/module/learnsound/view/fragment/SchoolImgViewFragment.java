/*
 * Shows a school's corporation content as HTML in a web view from the layout, with an empty view
 * when that text is blank. The school is taken from the constructor or, after a rebuild, from the
 * "school" argument. onCreateView configures the web view before loading, so the settings apply to
 * the first page. onDestroy destroys the web view and clears the reference.
 */
package com.symerex.bayininstitution.module.learnsound.view.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

public class SchoolImgViewFragment extends LazyFragment {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;

    private SchoolListModel school;

    public SchoolImgViewFragment() {
    }

    @SuppressLint("ValidFragment")
    public SchoolImgViewFragment(SchoolListModel school) {
        this.school = school;
        Bundle args = new Bundle();
        args.putSerializable("school", school);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_school_image, container, false);
        ButterKnife.bind(this, view);
        if (school == null) { // rebuilt by the system through the no-argument constructor
            school = (SchoolListModel) getArguments().getSerializable("school");
        }
        initWebSettings();
        loadContent();
        return view;
    }

    /**
     * Unlike LearnInfoFragment's web view, this one also turns on JavaScript and DOM storage and
     * turns off the app cache and scroll bars.
     */
    private void initWebSettings() {
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setBlockNetworkImage(false);
        // Mixed content mode exists only from Lollipop on, hence the version check; with
        // ALWAYS_ALLOW a secure page may load insecure resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void loadContent() {
        if (StringUtils.isEmpty(school.corporatcion_content)) {
            llContent.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
        // about:blank as the base URL gives relative links in the content no site to resolve
        // against, so only absolute URLs load.
        webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + school.corporatcion_content + "</html>", "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose views were never created. The try block only
        // prints an exception from removeAllViews or destroy.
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
