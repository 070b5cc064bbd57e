package com.symerex.bayininstitution.module.curriculum.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class TeacherSubscribeActivity extends BaseActivity {
}
