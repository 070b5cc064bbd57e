/*
 * Sets the title from "nickname", enables JavaScript, then shows the "url" extra either as a page
 * address or as HTML text. showPage is package-visible, so a subclass can later swap in other
 * content.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.StringUtils;

/**
 * A web page or an html text ("url") under a title bar that shows "nickname".
 */
public class WebUrlTitleActivity extends BaseActivity {
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_url_title);
        setTitleBar(getIntent().getStringExtra("nickname"));
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        showPage(getIntent().getStringExtra("url"));
    }

    void showPage(String url) {
        // The "http" test covers https too. For example, "<p>hi</p>" fails both tests and is
        // wrapped as "<html>" + head + "<p>hi</p></html>".
        if (url.startsWith("http") || url.startsWith("www.")) {
            webview.loadUrl(url);
        } else {
            webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + url + "</html>", "text/html", "utf-8", null);
        }
    }
}
