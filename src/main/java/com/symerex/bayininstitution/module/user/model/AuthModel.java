package com.symerex.bayininstitution.module.user.model;

/**
 * Answer of user/authentication_list.
 */
public class AuthModel {
}
