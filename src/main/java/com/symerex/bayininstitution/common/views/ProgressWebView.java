/*
 * WebView with JavaScript turned on, a horizontal ProgressBar added as a child, and two clients
 * installed in the constructor. The WebViewClient only forwards page starts, load errors and link
 * decisions to the optional listener. The WebChromeClient drives the bar; for a file input it
 * stores the page's callback and starts the picker intent from the hosting Activity. The host
 * Activity must pass its own onActivityResult calls to this view, so the stored callback receives
 * the chosen files and is then cleared.
 */
package com.symerex.bayininstitution.common.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * WebView with a thin progress bar along its top; page events go to a WebViewListener, and a
 * page's file input opens the system picker, whose result comes back through onActivityResult.
 */
public class ProgressWebView extends WebView {
    /**
     * Request code that onActivityResult matches to tell the picker's result apart from other
     * results the Activity receives.
     */
    private static final int REQUEST_FILE = 10086;
    private final ProgressBar progressBar;
    private WebViewListener listener;
    /**
     * The pending file-chooser callback: set when the picker opens, reset to null once it has been
     * answered.
     */
    private ValueCallback<Uri[]> fileCallback;

    public interface WebViewListener {
        void onPageStarted(String url);

        void onPageError(String url, String description);

        boolean shouldOverrideUrlLoading(WebView view, String url);
    }

    public ProgressWebView(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 6 px high at x 0, y 0 and stretched to the view's width, since
        // WebView.LayoutParams takes absolute coordinates.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) listener.onPageError(failingUrl, description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no listener this returns false, so the WebView loads every link itself.
                return listener != null && listener.shouldOverrideUrlLoading(view, url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again on the next load's first
                // update.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning false tells the WebView that no chooser was shown;
                // startActivityForResult needs an Activity context.
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                fileCallback = callback;
                ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_FILE);
                return true;
            }
        });
    }

    public void setWebViewListener(WebViewListener listener) {
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE || fileCallback == null) {
            return;
        }
        fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        fileCallback = null;
    }
}
