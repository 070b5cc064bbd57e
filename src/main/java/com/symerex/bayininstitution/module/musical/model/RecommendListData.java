/*
 * Holds one page of recommended articles. The page index and page total are strings that the
 * presenter compares to flag the last page.
 */
package com.symerex.bayininstitution.module.musical.model;

import java.util.List;

/**
 * One page of recommended articles; pageIndex equals pageTotal on the last page.
 */
public class RecommendListData {
    public List<RecommendItem> list;
    public String pageIndex;
    public String pageTotal;

    public static class RecommendItem {
        /**
         * Passed to the article detail screen when RecommendAdapter's row is tapped.
         */
        public String article_id;
        public String title;
        public String cover_image;
        public String like_count;
    }
}
