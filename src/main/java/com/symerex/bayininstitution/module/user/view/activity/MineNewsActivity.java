package com.symerex.bayininstitution.module.user.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class MineNewsActivity extends BaseActivity {
}
