/*
 * Coupon list data: a wrapper whose list holds the page numbers and the coupons, with every value
 * kept as a string.
 */
package com.symerex.bayininstitution.module.shop.model;

import java.util.List;

/**
 * The user's coupons; the paging fields sit inside list.
 */
public class DiscountModel {
    public CouponList list;

    public static class CouponList {
        public String current_page;
        public String last_page;
        public List<Model> data;

        public static class Model {
            public String title;
            public String money;
            public String min_price;
            public String end_time;
        }
    }
}
