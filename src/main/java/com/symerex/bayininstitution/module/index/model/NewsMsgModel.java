/*
 * A serializable paged message list made of four String paging counters and a list of DataBean
 * entries, each a flat message record.
 */
package com.symerex.bayininstitution.module.index.model;

import java.io.Serializable;
import java.util.List;

public class NewsMsgModel implements Serializable {
    public String total, per_page, current_page, last_page;
    /**
     * This list has no initializer, so it stays null until assigned.
     */
    public List<DataBean> data;

    /**
     * The class is nested static, so it can be built without an outer instance, and it is
     * Serializable itself, so the outer object can be serialized along with its list.
     */
    public static class DataBean implements Serializable {
        public String id;
        public String title;
        public String messagestype_id;
        public String image;
        public String content;
        public String userfront_id;
        public String sort;
        public String is_used;
        public String intro;
        public String delete_time;
        public String create_time;
        public String update_time;
        public String record_id;
        public String is_read;
        public String read_time;
        public String titlesub;
        public String table_id;
        public String banner_img, gourl;
    }
}
