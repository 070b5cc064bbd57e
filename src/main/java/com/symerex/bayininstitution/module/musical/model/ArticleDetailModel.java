/*
 * Plain holder whose public fields are filled from the response; every value, like_count included,
 * is a String.
 */
package com.symerex.bayininstitution.module.musical.model;

/**
 * An article of the store (store/index/articledetail); content is HTML.
 */
public class ArticleDetailModel {
    public String title;
    public String add_time;
    public String content;
    public String like_count;
}
