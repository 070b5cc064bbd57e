/*
 * Shows the app name with its installed version and a row that opens the protocol screen.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.AppUtils;

/**
 * 关于我们: the version and the way to the protocols.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitleBar("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V" + AppUtils.getVersionName(this));
        // Navigates with the context field that BaseActivity provides.
        findViewById(R.id.tv_protocol).setOnClickListener(v -> ActivityNavigator.startAboutProtocol(context));
    }
}
