/*
 * Serializable teacher record that TeacherProfilePresenter receives from the detail lookup, the
 * telephone search and the paged union list. Every field is kept as a string, including ids, flags
 * and times.
 */
package com.symerex.bayininstitution.module.teacher.bean;

import java.io.Serializable;

public class TeacherProfile implements Serializable
{
    public String t_title;
    public String t_sex_id;
    public String i_image;
    public String t_id;
    public String t_major_ids;
    public String t_birthday;
    public String t_userfront_id;
    public String t_is_recomment;
    public String t_verifystatus_id;
    public String t_is_hot;
    public String t_create_time;
    public String t_teachertags;


    private String uf_telephone;
    public String t_graduateschool;
    public String t_introduce;
    public String t_collegemajor_id;
    public String t_college_id;

    public String t_institution_id;

    public String t_userinstitution_id;
}
