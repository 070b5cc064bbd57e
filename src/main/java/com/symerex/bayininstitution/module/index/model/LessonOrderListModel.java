/*
 * One page of LessonOrderModel entries, with its paging counters held as Strings.
 */
package com.symerex.bayininstitution.module.index.model;

import java.util.List;

public class LessonOrderListModel {
    public String total,current_page,last_page,per_page;
    public List<LessonOrderModel> data;
}
