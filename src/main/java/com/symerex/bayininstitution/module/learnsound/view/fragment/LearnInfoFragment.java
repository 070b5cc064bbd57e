/*
 * Shows a school's admission policy in a progress web view that the fragment builds itself and
 * adds to a container, or an empty view when the policy is blank. The school comes from the
 * argument constructor or, after the fragment is rebuilt, from the "school" argument. onCreateView
 * binds the views, builds the web view and then loads the content, in that order, because loading
 * calls the web view directly. Two seconds after a non-empty policy starts loading, a delayed task
 * reveals the comment area. onDestroy tears the web view down.
 */
package com.symerex.bayininstitution.module.learnsound.view.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ProgressWebView;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

public class LearnInfoFragment extends LazyFragment {
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * Set by the argument constructor, or restored from the arguments in onCreateView; later
     * methods read it without a null check.
     */
    private SchoolListModel school;
    /**
     * Created in initWebView instead of being bound from the layout, and released and nulled in
     * onDestroy.
     */
    private ProgressWebView webView;

    public LearnInfoFragment() {
    }

    /**
     * Keeping the school in the arguments lets an instance that the system recreates through the
     * empty constructor recover it.
     */
    @SuppressLint("ValidFragment")
    public LearnInfoFragment(SchoolListModel school) {
        this.school = school;
        Bundle args = new Bundle();
        args.putSerializable("school", school);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_info, container, false);
        ButterKnife.bind(this, view);
        if (school == null) { // rebuilt by the system through the no-argument constructor
            school = (SchoolListModel) getArguments().getSerializable("school");
        }
        // initWebView must run before loadContent, since loadContent calls webView.
        initWebView();
        loadContent();
        return view;
    }

    private void loadContent() {
        // A blank policy shows the empty view and returns before anything is loaded, so the
        // delayed task is never posted and the comment area stays as laid out.
        if (StringUtils.isEmpty(school.admission_policy)) {
            llContent.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            return;
        } else {
            llContent.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        }
        if (school.admission_policy.startsWith("http") || school.admission_policy.startsWith("www.")) {
            webView.loadUrl(school.admission_policy);
        } else {
            webView.loadDataWithBaseURL("about:blank", "<html>"+ StringUtils.getHeadHtml() + school.admission_policy +"</html>", "text/html", "utf-8", null);
        }
        // The Handler is bound to the looper of the calling thread, here the main thread during
        // onCreateView, so the task touches the view on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isNotEmpty(school.admission_policy)) {
                    llCommentMore.setVisibility(View.VISIBLE);
                }
            }
        }, 2000);
    }

    private void initWebView() {
        webView = new ProgressWebView(getActivity());
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewListener(new ProgressWebView.WebViewListener() {
            @Override
            public void onPageStarted(String url) {
            }

            @Override
            public void onPageError(String url, String description) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // This adds the web view to the bound webContainer, which is why ButterKnife.bind must run
        // first in onCreateView.
        webContainer.addView(webView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView is still null if onCreateView never ran. The try block keeps a teardown
        // exception from leaving onDestroy and only prints it.
        if (webView != null) {
            try {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
