/*
 * Holds one page of courses with its paging counters. data starts as an empty list, so it is
 * non-null unless it is assigned null. The presenters compare current_page with last_page to
 * decide whether more pages follow.
 */
package com.symerex.bayininstitution.module.school.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of api/Lesson/index. Paging fields are strings.
 */
public class ListSchoolCourseModel implements Serializable {
    public String total, per_page, current_page, last_page;
    public List<SchoolCourseListModel> data = new ArrayList<>();
}
