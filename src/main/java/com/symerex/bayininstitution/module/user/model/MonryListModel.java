/*
 * Keeps the amount as the text the user sees, not as a number.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * An amount option; isClick marks the chosen one.
 */
public class MonryListModel {
    public String money;
    public boolean isClick;
}
