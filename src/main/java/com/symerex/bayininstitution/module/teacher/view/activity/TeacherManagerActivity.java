package com.symerex.bayininstitution.module.teacher.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class TeacherManagerActivity extends BaseActivity {
}
