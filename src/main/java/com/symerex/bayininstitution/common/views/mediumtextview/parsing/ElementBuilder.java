/*
 * Turns parsed jsoup elements into child views of an ElementView, one view per element chosen by
 * its tag name, and converts dp to pixels. Each child view is built with the parent's context and
 * receives its element to render. Elements whose tag matches none of the checks produce no view.
 */
package com.symerex.bayininstitution.common.views.mediumtextview.parsing;

import android.content.Context;
import android.util.DisplayMetrics;

import com.symerex.bayininstitution.common.views.mediumtextview.BlockquoteView;
import com.symerex.bayininstitution.common.views.mediumtextview.DivView;
import com.symerex.bayininstitution.common.views.mediumtextview.ElementView;
import com.symerex.bayininstitution.common.views.mediumtextview.HeaderView;
import com.symerex.bayininstitution.common.views.mediumtextview.IFrameView;
import com.symerex.bayininstitution.common.views.mediumtextview.ImageView;
import com.symerex.bayininstitution.common.views.mediumtextview.ParagraphView;

import org.jsoup.nodes.Element;

public class ElementBuilder {

    public static void addChildViews(ElementView view, org.jsoup.select.Elements elements) {

        // Elements are added in iteration order, so the child views follow document order.
        for (Element element : elements) {

            // Each check tests a distinct tag name, so at most one branch matches any element.
            if (ElementTags.isBlockquote(element)) {

                view.addView(new BlockquoteView(view.getContext(), element));

            } else if (ElementTags.isHeader(element)) {

                view.addView(new HeaderView(view.getContext(), element));

            } else if (ElementTags.isIframe(element)) {

                view.addView(new IFrameView(view.getContext(), element));

            } else if (ElementTags.isParagraph(element)) {

                view.addView(new ParagraphView(view.getContext(), element));

            } else if (ElementTags.isImage(element)) {

                view.addView(new ImageView(view.getContext(), element));

            } else if (ElementTags.isDiv(element)) {

                // Any other tag, such as span or ul, is skipped, and its children are not visited
                // here.
                view.addView(new DivView(view.getContext(), element));
            }
        }
    }

    public static int dpToPx(Context context, int dp) {
        // The scale comes from the horizontal physical dpi divided by the baseline 160. For
        // example, with xdpi 320 the factor is 2, so 8 dp gives 16 px.
        float px = dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }
}
