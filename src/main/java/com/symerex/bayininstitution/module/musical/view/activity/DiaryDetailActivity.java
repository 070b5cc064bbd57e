package com.symerex.bayininstitution.module.musical.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class DiaryDetailActivity extends BaseActivity {
}
