/*
 * Holds the parsed recommend page: a list of banners, three titled image slots and the first page
 * of articles. RecommendAdapter shows the banners and the three slots in its first four rows.
 */
package com.symerex.bayininstitution.module.musical.model;

import java.util.List;

/**
 * The recommend page: the four fixed slots and the first page of articles.
 */
public class RecommendResponse {
    public List<Banner> bannerList;
    public SpecialInfo specialInfo;
    public BrandInfo brandInfo;
    public ArticleInfo articleInfo;
    public RecommendListData articleList;

    public static class Banner {
        public String image_src;
        /**
         * Handed to the shop detail screen on a tap; an empty value means the tap does nothing.
         */
        public String jump_url;
    }

    /** The special, brand and article slots: a titled image that opens jump_url. */
    public static class SpecialInfo extends Banner {
        public String title;
    }

    public static class BrandInfo extends SpecialInfo {
    }

    public static class ArticleInfo extends SpecialInfo {
    }
}
