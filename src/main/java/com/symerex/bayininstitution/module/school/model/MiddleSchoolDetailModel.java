/*
 * Holds a middle school's store details for its detail screen, plus the nested Course type that
 * fills its video list pages. All fields are public strings with no logic, and SchoolPresenter
 * passes both types to its detail view.
 */
package com.symerex.bayininstitution.module.school.model;

public class MiddleSchoolDetailModel {
    public StoreInfo storeInfo;

    public static class StoreInfo {
        public String merchants_phone;
        public String merchants_name;
        public String address;
        public String content;
    }

    /** One course of the school (merchant/middleschool/video_list). */
    public static class Course {
        public String id;
        public String title;
        public String image;
        public String t_title;
        public String ins_title;
        public String page_view;
        public String total_num;
    }
}
