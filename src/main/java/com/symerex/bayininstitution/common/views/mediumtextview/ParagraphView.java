/*
 * TextView that renders the element's inner HTML with Html.fromHtml, so inline tags such as bold
 * and italic keep their styling.
 */
package com.symerex.bayininstitution.common.views.mediumtextview;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import org.jsoup.nodes.Element;

/** A paragraph, with its inline markup. */
public class ParagraphView extends TextView {
    public ParagraphView(Context context, Element element) {
        super(context);
        setText(Html.fromHtml(element.html()));
    }
}
