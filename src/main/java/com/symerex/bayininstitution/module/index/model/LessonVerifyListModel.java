/*
 * One page of LessonVerifyModel entries, with its paging counters held as Strings.
 */
package com.symerex.bayininstitution.module.index.model;

import java.util.List;

public class LessonVerifyListModel {
    public String total,current_page,last_page,per_page;
    public List<LessonVerifyModel> data;
}
