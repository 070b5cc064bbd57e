/*
 * Order page data: each order has its status, total, creation time, rental flag and bought items,
 * and all values are kept as strings.
 */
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
        public String order_id;
        public String increment_id;
        public String order_status;
        public String grand_total;
        public String created_at;
        /** "1" for a shared instrument rental. */
        public String rent;
        public List<Item> items;
    }

    /**
     * IndexCartModel.Item extends this class, so any field added here also appears in cart items.
     */
    public static class Item {
        public String product_id;
        public String name;
        public String image;
        public String price;
        public String qty;
    }
}
