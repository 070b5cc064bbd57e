/*
 * A plain, non-serializable record of four String fields with no logic.
 */
package com.symerex.bayininstitution.module.index.model;

public class IndexSchoolModel {
    public String merchants_name;
    public String merchants_images;
    public String shop_keyword;
    public String store_id;

}
