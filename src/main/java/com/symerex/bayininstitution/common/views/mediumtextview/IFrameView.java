/*
 * WebView that starts loading the element's src attribute at construction, using default settings.
 */
package com.symerex.bayininstitution.common.views.mediumtextview;

import android.content.Context;
import android.webkit.WebView;

import org.jsoup.nodes.Element;

/** An iframe: the page at its src. */
public class IFrameView extends WebView {
    public IFrameView(Context context, Element element) {
        super(context);
        loadUrl(element.attr("src"));
    }
}
