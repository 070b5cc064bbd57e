/*
 * A serializable page of SchoolCourseListModel entries with String paging counters.
 */
package com.symerex.bayininstitution.module.index.model;

import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserSchoolModel implements Serializable {
    public String total,per_page,current_page,last_page;
   /**
    * Starts as an empty list, so a new instance never holds null in this field.
    */
   public List<SchoolCourseListModel> data = new ArrayList<>();
}
