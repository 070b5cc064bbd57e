/*
 * Carries one page of a course list: paging counters stored as strings, plus the entries on that
 * page.
 */
package com.symerex.bayininstitution.module.course.model;

import java.io.Serializable;
import java.util.List;

public class CourserListModel implements Serializable {

    public String current_page;
    public String last_page;
    public String per_page;
    public String total;
    /**
     * Entries for this page only; each is Serializable, as the outer class is.
     */
    public List<Model> data;

    public static class Model implements Serializable {

        public String id;
        public String title;
        public String ins_title;
        public String t_title;
        public String total_num;
        public String page_view;
        public String image;
        public String intro;
    }
}
