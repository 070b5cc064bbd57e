/*
 * Reuses the RetrievePwdActivity form unchanged except that binds() returns true.
 */
package com.symerex.bayininstitution.module.user.view.activity;

/**
 * 修改手机号: the SMS form of RetrievePwdActivity, binding the new phone to the signed-in account.
 */
public class EditPhoneActivty extends RetrievePwdActivity {

    @Override
    protected boolean binds() {
        return true;
    }
}
