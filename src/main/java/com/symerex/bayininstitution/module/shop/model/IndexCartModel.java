/*
 * Checkout cart data whose items reuse the order item fields (product, name, image, price, qty)
 * and add item_id, which an order item lacks.
 */
package com.symerex.bayininstitution.module.shop.model;

import com.symerex.bayininstitution.module.user.model.AddressModel;

import java.util.List;

/**
 * The cart at checkout: its items, the total and the delivery address (null when none).
 */
public class IndexCartModel {
    public List<Item> products;
    public String grand_total;
    public AddressModel.AddressList address;

    public static class Item extends OrderListModel.Item {
        public String item_id;
    }
}
