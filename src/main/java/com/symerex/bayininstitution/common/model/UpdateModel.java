/*
 * Update notice fields from the server, all strings, with set compared against "1".
 */
package com.symerex.bayininstitution.common.model;

public class UpdateModel {
    public String app_version;
    /** "1" marks a forced update. */
    public String set;
    public String title;
    public String content;
    public String url;
}
