/*
 * Shows the list of protocols and opens the chosen one in a dialog, passing its type constant and
 * a title taken from a string resource.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.module.user.view.dialog.AboutPriteclDialog;

/**
 * 关于协议: each protocol opens in AboutPriteclDialog.
 */
public class AboutProteclActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_protocol);
        setTitleBar("关于协议");
        // Both rows use the fragment tag "protocol" and differ only in the type constant and the
        // title they pass.
        findViewById(R.id.tv_protocol_user).setOnClickListener(v ->
                new AboutPriteclDialog(Constants.userProtocolType, getString(R.string.protocol_user)).show(getSupportFragmentManager(), "protocol"));
        findViewById(R.id.tv_protocol_recharge).setOnClickListener(v ->
                new AboutPriteclDialog(Constants.rechargeProtocolType, getString(R.string.protocol_recharge)).show(getSupportFragmentManager(), "protocol"));
    }
}
