/*
 * Wraps a single date string for one entry of the sign-in record.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * One signed-in day; add_time is a date string.
 */
public class SignModel {
    public String add_time;
}
