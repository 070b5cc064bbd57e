/*
 * element.text() drops inner markup, so links or emphasis inside the quote show as plain italic
 * text, padded 16 dp on the left.
 */
package com.symerex.bayininstitution.common.views.mediumtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.symerex.bayininstitution.common.views.mediumtextview.parsing.ElementBuilder;

import org.jsoup.nodes.Element;

/** A blockquote: its text in italics, indented. */
public class BlockquoteView extends TextView {
    public BlockquoteView(Context context, Element element) {
        super(context);
        setText(element.text());
        setTypeface(getTypeface(), Typeface.ITALIC);
        setPadding(ElementBuilder.dpToPx(context, 16), 0, 0, 0);
    }
}
