/*
 * Serializable page of results, with the items in data and the paging counters kept as strings.
 */
package com.symerex.bayininstitution.common.base;

import java.io.Serializable;
import java.util.List;

public class PagedData<T> implements Serializable {

    public String current_page;
    public String total;
    public String per_page;
    public String last_page;
    public List<T> data;
}
