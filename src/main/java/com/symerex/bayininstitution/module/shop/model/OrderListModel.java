package com.symerex.bayininstitution.module.shop.model;

import java.util.List;

/**
 * One page of the customer's orders; pageIndex equals pageTotal on the last page.
 */
public class OrderListModel {
    public List<Order> orderList;
    public String pageIndex;
    public String pageTotal;

    public static class Order {
    }
}
