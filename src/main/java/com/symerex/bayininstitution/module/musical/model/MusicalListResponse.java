/*
 * Holds one page of products as parsed from a response: the items plus the page index and page
 * total, all kept as strings.
 */
package com.symerex.bayininstitution.module.musical.model;

import java.util.List;

/**
 * One page of a musical category's products; pageIndex equals pageTotal on the last page.
 */
public class MusicalListResponse {
    public List<MusicalItem> list;
    public String pageIndex;
    public String pageTotal;

    public static class MusicalItem {
        public String product_id;
        public String name;
        public String image;
        /**
         * Shown as sent, with a ¥ prefix, by RecommendListAdapter.
         */
        public String price;
    }
}
