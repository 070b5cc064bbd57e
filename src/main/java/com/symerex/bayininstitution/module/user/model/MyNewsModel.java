/*
 * Holds an article's title, image, intro text and link, all kept as strings.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * One article of article/list_ext.
 */
public class MyNewsModel {
    public String id;
    public String title;
    public String image;
    public String intro;
    public String link;
}
