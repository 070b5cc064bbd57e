package com.symerex.bayininstitution.module.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response body of TeacherDetailPresenter's resume detail request, sent whole to the view. All
 * scalar fields are strings.
 */
public class TeacherResumeDetail implements Serializable{

    public String v_url;
    public String vi_url;
    public String r_eduhistory_ids;

    /**
     * Parsed history entries delivered next to the raw id strings in r_workhistory_ids and
     * r_eduhistory_ids.
     */
    public List<ResumeHistory> r_workhistory_ids_change;
    public List<ResumeHistory> r_eduhistory_ids_change;

    public String t_sex_id;
    public String r_id;
    public String r_title;
    public String t_title;
    public String r_userfront_id;
    public String r_is_used;
    public String r_workhistory_ids;
    public String r_introduce;
    public String i_image;
    public String r_compensation;
    public String uf_telephone;
}
