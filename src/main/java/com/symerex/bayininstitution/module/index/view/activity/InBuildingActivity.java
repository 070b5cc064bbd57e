/*
 * Placeholder screen that shows a fixed layout with a title bar reading "敬请期待".
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;

/**
 * 敬请期待
 */
public class InBuildingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_inbuilding);
        setTitleBar("敬请期待");
    }
}
