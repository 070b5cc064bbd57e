/*
 * A serializable paged result that holds total, per_page, current_page and last_page as Strings
 * alongside three lists.
 */
package com.symerex.bayininstitution.module.index.model;

import com.symerex.bayininstitution.module.school.model.SchoolListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndexListCmsModel implements Serializable {
    public String total,per_page,current_page,last_page;
    /**
     * Each list starts as an empty ArrayList, so a newly built instance never holds a null list.
     */
    public List<IndexCmsModel> newsList= new ArrayList<>();
    public List<SchoolListModel> data = new ArrayList<>();
    public List<SchoolListModel> institutions = new ArrayList<>();
}
