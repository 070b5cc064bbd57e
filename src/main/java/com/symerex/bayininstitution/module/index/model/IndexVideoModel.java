/*
 * A plain record of six String fields for one goods item, not marked Serializable.
 */
package com.symerex.bayininstitution.module.index.model;

public class IndexVideoModel {
    public String goods_id;
    public String goods_name;
    public String goods_thumb;
    public String goods_img;
    public String course_author_name;
    public String course_school_name;
}
