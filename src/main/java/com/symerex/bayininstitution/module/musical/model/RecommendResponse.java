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
    }

    public static class SpecialInfo {
    }

    public static class BrandInfo {
    }

    public static class ArticleInfo {
    }
}
