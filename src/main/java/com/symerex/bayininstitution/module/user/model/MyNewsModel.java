package com.symerex.bayininstitution.module.user.model;

/**
 * One article of article/list_ext.
 */
public class MyNewsModel {
}
