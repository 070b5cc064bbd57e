/*
 * Holds one balance log entry as strings, which BudgetDetailsActivity shows unchanged.
 */
package com.symerex.bayininstitution.module.order.model;

/**
 * One entry of the balance log (api/balancelog/index with filter_id).
 */
public class BalanceModel {
    public String title;
    public String number;
    public String balance;
    public String create_time;
}
