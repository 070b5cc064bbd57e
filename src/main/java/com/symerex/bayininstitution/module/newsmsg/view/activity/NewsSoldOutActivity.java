/*
 * Shows a static message detail screen; it only inflates activity_news_sold_out and sets the title
 * bar, and loads no data.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.os.Bundle;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;

public class NewsSoldOutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_sold_out);
        setTitleBar("消息详情");
    }
}
