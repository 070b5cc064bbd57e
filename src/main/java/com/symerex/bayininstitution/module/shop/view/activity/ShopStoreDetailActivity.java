package com.symerex.bayininstitution.module.shop.view.activity;

import com.symerex.bayininstitution.common.base.BaseActivity;

public class ShopStoreDetailActivity extends BaseActivity {
}
