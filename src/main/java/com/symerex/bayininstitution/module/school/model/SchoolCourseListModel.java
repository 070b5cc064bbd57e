/*
 * Holds one course with its banners, institution, teachers and linked courses as nested objects.
 * Every nested type is Serializable, as it must be for the whole course to serialize.
 * lesson_ids_change holds the same type, so a course can carry other courses.
 */
package com.symerex.bayininstitution.module.school.model;

import java.io.Serializable;
import java.util.List;

/**
 * A course. Prices are strings such as "0.00"; flags (is_used, givelessontype_id,
 * allowbuytype_ids) are compared as strings and times are epoch seconds as strings.
 */
public class SchoolCourseListModel implements Serializable {
    public String id;
    public String title;
    public String single_price;
    public String total_price;
    public String is_used;
    public String lessontags;
    public String lesson_content;
    public String lessonperiod;
    public String totalclass;
    public String givelessontype_id;
    public String allowbuytype_ids;
    public String start_time;
    public String end_time;
    public SchoolBannerModel banner_img_change;
    public List<SchoolBannerModel> banner_imgs_change;
    public SchoolListModel institution_id_change;
    /**
     * Each teacher carries only a title.
     */
    public List<Teacher> teacher_ids_change;
    public List<SchoolCourseListModel> lesson_ids_change;

    public static class Teacher implements Serializable {
        public String title;
    }
}
