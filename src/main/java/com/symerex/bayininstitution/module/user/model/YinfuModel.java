package com.symerex.bayininstitution.module.user.model;

/**
 * Answer of customer/info/musicalnote.
 */
public class YinfuModel {
}
