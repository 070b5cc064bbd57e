/*
 * Public-field holder for one special course; AuthSchoolTabModel.Courses keeps one for today_clock
 * and one for tomorrow_clock.
 */
package com.symerex.bayininstitution.module.community.model;

public class SpecialCourseModel {
    public int open;
    public int status;
    public String course_id;
    public String course_school;
    public String course_url;
    public String title;
    public String course_title;
    public String flog;
    public String img_thumb;
    public String course_teacher;
    public String school_id;
}
