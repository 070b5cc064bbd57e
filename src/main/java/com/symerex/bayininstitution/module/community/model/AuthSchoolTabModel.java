/*
 * Public-field data holder for a school tab, grouped into nested classes: school info with its
 * banners, special courses holding a today and a tomorrow SpecialCourseModel, and rankings. It
 * holds no logic, and callers read the fields directly.
 */
package com.symerex.bayininstitution.module.community.model;

import java.util.List;

public class AuthSchoolTabModel {
    public int status;
    public String TAB_name;

    public School school_info;
    public static class School {
        public String rz_total;

        public List<Banner> banner;
    }
    public static class Banner {
        public String ad_code;
    }

    public Courses special_courses;
    public static class Courses {
        public String title;

        public SpecialCourseModel today_clock;

        public SpecialCourseModel tomorrow_clock;

    }

    public Rank total_rankings;
    public static class Rank {
        public String grade_name;
        public String school_id;
    }
}
