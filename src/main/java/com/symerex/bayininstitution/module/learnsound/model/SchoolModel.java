/*
 * Holds one page of institution listings along with the pagination position and the total page
 * count.
 */
package com.symerex.bayininstitution.module.learnsound.model;

import java.util.List;

public class SchoolModel {
    public List<SchoolInstitutionListModel> organizaList; // 机构列表

    /**
     * Both pagination values are strings, so they must be parsed before any numeric comparison.
     */
    public String pageIndex; // 当前页码
    public String pageTotal; // 总页数

    // 机构列表模型
    public class SchoolInstitutionListModel {
        public String tag_name; // 标签
        public String merchants_name; // 机构名称
        public String address; // 地址
        public String latitude; // 纬度
        public String longitude; // 经度
        public String image;
        public  String store_id;
        public String distance; // 距离
        /**
         * tag holds an array of tags, while tag_name above is a single string.
         */
        public String[] tag;
    }
}
