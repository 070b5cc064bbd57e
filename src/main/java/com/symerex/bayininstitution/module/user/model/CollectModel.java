/*
 * Carries one page of collected lessons, each with title, description, image and ins_id, plus the
 * current and last page values.
 */
package com.symerex.bayininstitution.module.user.model;

import java.util.List;

/**
 * One page of collected lessons. Paging values are strings and compared with equals.
 */
public class CollectModel {
    public String current_page;
    public String last_page;
    public List<DataBean> data;

    public static class DataBean {
        public String gg_id;
        public String gg_title;
        public String gg_seo_des;
        public String image;
        public String ins_id;
    }
}
