package com.symerex.bayininstitution.common.views.mediumtextview.parsing;

import org.a.c.g;

public class ElementTags {

    /**
     * Tag names are compared with exact, case-sensitive equals; other tags match none of these
     * checks.
     */
    public static boolean isParagraph(g element) {
        return element.n().equals("p");
    }

    public static boolean isIframe(g element) {
        return element.n().equals("iframe");
    }

    public static boolean isImage(g element) {
        return element.n().equals("img");
    }

    public static boolean isHeader(g element) {
        return element.n().equals("h");
    }

    public static boolean isBlockquote(g element) {
        return element.n().equals("blockquote");
    }

    public static boolean isDiv(g element) {
        return element.n().equals("div");
    }
}
