/*
 * Holds the order number and the total that PayActivity shows and pays, both as strings.
 */
package com.symerex.bayininstitution.module.shop.model;

/**
 * The order to pay (order/index/orderbycart): placed from the cart when no increment_id is sent.
 */
public class PayInfoModel {
    public String increment_id;
    public String grand_total;
}
