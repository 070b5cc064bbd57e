package com.symerex.bayininstitution.module.user.view.activity;

/**
 * 编辑地址: the address form of AddAddressActivity, filled from the "address" extra.
 */
public class EditAddressActivity extends AddAddressActivity {
}
