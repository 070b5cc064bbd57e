/*
 * Opens the order details screen. onCreate inflates activity_order_details, reads the type extra
 * from the intent, sets the title bar and then passes the type to updateOrderView.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.os.Bundle;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;

public class OrderDetailsActivity extends BaseActivity {

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        type = getIntent().getStringExtra("type");
        setTitleBar("订单详情");
        updateOrderView();
    }

    private void updateOrderView() {
        switch (type) {
            case "5":
                break;
            case "6":
                break;
        }
    }
}
