/*
 * ElementView with no behaviour of its own; the superclass constructor builds the child views.
 */
package com.symerex.bayininstitution.common.views.mediumtextview;

import android.content.Context;

import org.jsoup.nodes.Element;

/** A div: its children, stacked. */
public class DivView extends ElementView {
    public DivView(Context context, Element element) {
        super(context, element);
    }
}
