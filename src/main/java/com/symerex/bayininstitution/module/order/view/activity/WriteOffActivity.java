package com.symerex.bayininstitution.module.order.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class WriteOffActivity extends BaseActivity {
}
