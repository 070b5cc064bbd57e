/*
 * Plain holder for one browsed record as parsed from the API; every field is a string, and type
 * tells its kind.
 */
package com.symerex.bayininstitution.common.model;

public class AllBrowseRecordModel {
    /** "mechanism", "school" or "lesson". */
    public String type;
    public String recore_id;
    public String image;
    public String title;
    public String address;
    public String distance;
    public String tag;
    public String is_hos;
    public String schoolName;
    public String price;
}
