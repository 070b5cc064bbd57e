package com.symerex.bayininstitution.module.curriculum.view.activity;

import android.widget.RelativeLayout;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class CurriculumDetailsActivity extends BaseActivity {
    // The two title bars that CurriculumDetailsFragment crossfades while its page scrolls.
    public RelativeLayout rlScrollOneTitle1;
    public RelativeLayout rlScrollOneTitle2;
}
