package com.symerex.bayininstitution.common.views.mediumtextview.parsing;

import org.jsoup.nodes.Element;

public class ElementTags {

    /**
     * Tag names are compared case-sensitively (headers h1 to h6 by pattern); other tags match none
     * of these checks.
     */
    public static boolean isParagraph(Element element) {
        return element.tagName().equals("p");
    }

    public static boolean isIframe(Element element) {
        return element.tagName().equals("iframe");
    }

    public static boolean isImage(Element element) {
        return element.tagName().equals("img");
    }

    public static boolean isHeader(Element element) {
        return element.tagName().matches("h[1-6]");
    }

    public static boolean isBlockquote(Element element) {
        return element.tagName().equals("blockquote");
    }

    public static boolean isDiv(Element element) {
        return element.tagName().equals("div");
    }
}
