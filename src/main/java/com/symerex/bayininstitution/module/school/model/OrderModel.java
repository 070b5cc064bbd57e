/*
 * Public string fields only; the amount and order number are nested in OrderInfo.
 */
package com.symerex.bayininstitution.module.school.model;

/**
 * A placed order: its id and, in order_info, the amount to pay (a string).
 */
public class OrderModel {
    public String order_id;
    public OrderInfo order_info;

    public static class OrderInfo {
        public String order_amount;
        public String order_sn;
    }
}
