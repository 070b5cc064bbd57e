/*
 * Holds a lesson order as strings. SchoolOrderStatusActivity parses o_pay_time as a long and
 * compares o_order_status with "10".
 */
package com.symerex.bayininstitution.module.order.model;

/**
 * One lesson order of the user (api/order/detail); o_order_status "10" is unpaid, o_pay_time is in
 * seconds.
 */
public class SchoolOrderDetailModel {
    public String o_order_id;
    public String o_order_no;
    public String ol_title;
    public String o_total_price;
    public String o_order_status;
    public String o_pay_time;
    public String verify_code;
}
