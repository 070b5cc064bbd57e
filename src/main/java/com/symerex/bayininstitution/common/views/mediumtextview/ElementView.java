/*
 * Vertical LinearLayout that passes the element's child elements to ElementBuilder.addChildViews
 * during construction, so each child is turned into a view and appended here before the
 * constructor returns.
 */
package com.symerex.bayininstitution.common.views.mediumtextview;

import android.content.Context;
import android.widget.LinearLayout;

import com.symerex.bayininstitution.common.views.mediumtextview.parsing.ElementBuilder;

import org.jsoup.nodes.Element;

/**
 * Vertical block showing an HTML element's children, one view each (see ElementBuilder).
 */
public class ElementView extends LinearLayout {

    public ElementView(Context context, Element element) {
        super(context);
        setOrientation(VERTICAL);
        ElementBuilder.addChildViews(this, element.children());
    }
}
