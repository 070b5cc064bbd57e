/*
 * A serializable record of six String fields, including counts such as view_num that are kept as
 * text.
 */
package com.symerex.bayininstitution.module.index.model;

import java.io.Serializable;

public class WorkplaceModel implements Serializable {
    public String id;
    public String image;
    public String title;
    public String des_editor;
    public String view_num;
    public String banner_img;
}
