/*
 * Holds the balance and the ispaypassword value, both kept as strings.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * Answer of api/balance/balance.
 */
public class UserMoenyModel {
    public String balance;
    public String ispaypassword;
}
