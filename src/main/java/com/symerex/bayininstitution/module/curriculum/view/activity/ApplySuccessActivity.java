/*
 * Success screen for an application; everything shown comes from the "type" extra.
 */
package com.symerex.bayininstitution.module.curriculum.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;

/**
 * Tells that the application named by "type" (a refund, a booking) went through.
 */
public class ApplySuccessActivity extends BaseActivity {

    private TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success);
        tvInfo = findViewById(R.id.tv_info);
        String type = getIntent().getStringExtra("type");
        setTitleBar(type);
        // For example, type X shows "X申请成功"; a missing extra shows "null申请成功".
        tvInfo.setText(type + "申请成功");
        // The OK button only closes this screen.
        findViewById(R.id.tv_ok).setOnClickListener(v -> finish());
    }
}
