/*
 * Carries one page of balance log entries with the page numbers needed to tell whether more pages
 * remain.
 */
package com.symerex.bayininstitution.module.user.model;

import java.util.List;

/**
 * One page of the balance log. Paging values are strings and compared with equals.
 */
public class BudgetModel {
    public String current_page;
    public String last_page;
    public List<Model> data;

    public static class Model {
        public String id;
        public String title;
        public String number;
        public String create_time;
    }
}
