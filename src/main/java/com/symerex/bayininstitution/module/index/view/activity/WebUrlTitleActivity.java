package com.symerex.bayininstitution.module.index.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class WebUrlTitleActivity extends BaseActivity {
}
