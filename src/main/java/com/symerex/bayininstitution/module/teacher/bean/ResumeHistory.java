/*
 * Serializable record of one history entry, held in TeacherResumeDetail's work and education
 * history lists, with every field kept as a string.
 */
package com.symerex.bayininstitution.module.teacher.bean;

import java.io.Serializable;

public class ResumeHistory implements Serializable
{

    public String title;
    public String is_used;
    public String introduce;
    public String end_time;
    public String delete_time;
    public String id;
    public String begin_time;
    public String sort;
    public String resume_id;
    public String update_time;
    public String create_time;
}
