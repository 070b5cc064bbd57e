package com.symerex.bayininstitution.module.school.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class SchollListActivity extends BaseActivity {
}
