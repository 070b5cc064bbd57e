package com.symerex.bayininstitution.module.order.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class BudgetDetailsActivity extends BaseActivity {
}
