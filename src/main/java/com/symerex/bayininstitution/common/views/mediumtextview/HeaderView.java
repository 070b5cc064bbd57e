/*
 * TextView that shows the element's markup-free text, bold on the current typeface, at a fixed 20
 * sp.
 */
package com.symerex.bayininstitution.common.views.mediumtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import org.jsoup.nodes.Element;

/** A header: its text in bold, larger. */
public class HeaderView extends TextView {
    public HeaderView(Context context, Element element) {
        super(context);
        setText(element.text());
        setTypeface(getTypeface(), Typeface.BOLD);
        setTextSize(20);
    }
}
