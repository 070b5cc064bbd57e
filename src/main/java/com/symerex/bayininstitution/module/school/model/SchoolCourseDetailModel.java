/*
 * Pairs one online course's description with its list of videos. Only the two nested beans are
 * Serializable, not the outer class, so the lesson and videos can be passed on separately. isFlag
 * is the only field that is not a String, and it starts false, so no video is marked until a
 * caller sets one.
 */
package com.symerex.bayininstitution.module.school.model;

import java.io.Serializable;
import java.util.List;

/**
 * An online course: its lesson and its videos, in play order. The lesson and videos are
 * Serializable so the course's fragments can keep them in their arguments.
 */
public class SchoolCourseDetailModel {
    public LessononlineBean lessononline;
    public List<LessononlinevideoBean> lessononlinevideo;

    public static class LessononlineBean implements Serializable {
        public String id;
        public String title;
        public String total_num;
        public String page_view;
        public String i2_image;
        public String t_title;
        public String t_graduateschool;
        public String t_introduce;
        public String is_collect;
        public String ins_institutiontype_id_name;
        public String lesson_content;
        public String insitution_introduce;
    }

    public static class LessononlinevideoBean implements Serializable {
        /**
         * Not part of the response: marks the video that is playing.
         */
        public boolean isFlag;
        public String title;
        public String url;
        public String image;
    }
}
