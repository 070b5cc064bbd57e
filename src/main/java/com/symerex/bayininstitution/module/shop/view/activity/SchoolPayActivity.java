/*
 * Reuses PayActivity's screen and balance payment but takes the order from its extras instead of
 * fetching it: "id" becomes the orderId that is paid, "num" the amount shown, and "type" is
 * appended to the title.
 */
package com.symerex.bayininstitution.module.shop.view.activity;

/**
 * 支付课程订单: the lesson order of the "id" extra, its order_sn under "type" and its amount under
 * "num" ("info", the student, may be absent), paid as PayActivity pays.
 */
public class SchoolPayActivity extends PayActivity {
    @Override
    protected void loadOrder() {
        setTitleBar("支付订单 " + getIntent().getStringExtra("type"));
        showOrder(getIntent().getStringExtra("id"), getIntent().getStringExtra("num"));
    }
}
