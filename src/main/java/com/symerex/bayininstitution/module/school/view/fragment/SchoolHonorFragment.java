/*
 * Shows a school's honor text in a WebView, or an empty view when the text is blank. The model
 * reaches the fragment through its constructor and is also stored in the arguments, so onCreate
 * can recover it. onCreateView binds the views, configures the WebView and then loads the content.
 * Two seconds after loading, a posted task compares the WebView's height with the screen height to
 * decide whether the "more" bar appears.
 */
package com.symerex.bayininstitution.module.school.view.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.App;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

public class SchoolHonorFragment extends LazyFragment {


    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;

    private SchoolListModel model;


    public SchoolHonorFragment() {
    }

    /**
     * model is set here and kept in the arguments, from which onCreate takes it back when the
     * system rebuilds the fragment through the no-arg constructor.
     */
    @SuppressLint("ValidFragment")
    public SchoolHonorFragment(SchoolListModel model) {
        this.model = model;
        Bundle args = new Bundle();
        args.putSerializable("model", model);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the constructor already set model, the argument lookup is skipped. After the system
        // recreates the fragment through the no-arg constructor, model is null and is read back
        // from the "model" key.
        if (model == null && getArguments() != null) {
            model = (SchoolListModel) getArguments().getSerializable("model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewContent = inflater.inflate(R.layout.fragment_school_honor, container, false);
        ButterKnife.bind(this, viewContent);
        // The settings are applied before loadContent so that they already hold for the first page
        // load.
        setupWebView();
        loadContent();
        return viewContent;
    }

    private void loadContent() {
        if (StringUtils.isEmpty(model.honor_introduce)) {
            empty.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }
        // No text at all loads as empty text does.
        String honor = model.honor_introduce == null ? "" : model.honor_introduce;
        if (honor.startsWith("http") || honor.startsWith("www.")) {
            webview.loadUrl(honor);
        } else {
            webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + honor + "</html>", "text/html", "utf-8", null);
        }
        // 内容高度超过阈值时显示"更多"
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isNotEmpty(model.honor_introduce)) {
                    // The 2000 ms delay gives the WebView time to lay out its content before its
                    // height is read. A null webview, as after onDestroyView, counts as height 0.
                    int webHeight = webview != null ? webview.getHeight() : 0;
                    // Example: with App.screenHeight 1920, a 2400 px WebView shows the bar, while
                    // an 1800 px one hides it.
                    if (webHeight > App.screenHeight) {
                        llCommentMore.setVisibility(View.VISIBLE);
                    } else {
                        llCommentMore.setVisibility(View.GONE);
                    }
                } else {
                    llCommentMore.setVisibility(View.GONE);
                }

            }
        }, 2 * 1000);
    }

    private void setupWebView() {
        webview.setHorizontalScrollBarEnabled(false);//水平不显示 
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        WebSettings settings = webview.getSettings();

        //关闭webview中缓存 
        settings.setAppCacheEnabled(false);
        //开启localStorage
        settings.setDomStorageEnabled(true);
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webview.getSettings().setSupportZoom(true); //支持缩放
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR); //设置默认缩放密度
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is destroyed and the field is nulled, so the delayed check in loadContent reads
        // a height of 0 instead of touching a destroyed WebView.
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
