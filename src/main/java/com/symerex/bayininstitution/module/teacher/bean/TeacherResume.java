package com.symerex.bayininstitution.module.teacher.bean;

import java.io.Serializable;

/**
 * One row of the paged list that TeacherListPresenter loads. Fields with r_, rd_ and t_ prefixes
 * sit side by side in one flat Serializable object. Every value, ids and statuses included, is
 * kept as a string, and callers parse anything they need as a number.
 */
public class TeacherResume implements Serializable
{
    public String r_id;
    public String r_title;
    public String t_title;
    public String r_eduhistory_ids;
    public String r_workhistory_ids;
    public String r_is_used;
    public String r_introduce;
    public String i_image;
    public String r_compensation;
    public String rd_id;
    public String rd_create_time;
    public String rd_day;
    public String rd_resume_id;
    public String rd_userfront_id;
    public String rd_status;
    public String rd_insitution_id;
    public String t_sex_id;
    public String t_birthday;
    public String t_college_id;
    public String t_collegemajor_id;
    public String t_teachertype_id;
    public String t_teachertags;
    public String t_verifystatus_id;
    public String t_introduce;
    public String gongzuodanwei;
    public String ins_userinstitution_id;
}
