/*
 * Adds the payment time and the rent flag to the store order fields inherited from
 * OrderListModel.Order.
 */
package com.symerex.bayininstitution.module.musical.model;

import com.symerex.bayininstitution.module.shop.model.OrderListModel;

/**
 * One order of the store (customer/order/view); rent is "1" for a shared instrument.
 */
public class OrderDetailModel extends OrderListModel.Order {
    public String paid_at;
    public String rent;
}
