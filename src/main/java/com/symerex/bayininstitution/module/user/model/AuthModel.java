/*
 * Lists verification requests; AuthActivity shows each authenticator with a label taken from its
 * status.
 */
package com.symerex.bayininstitution.module.user.model;

import java.util.List;

/**
 * Answer of user/authentication_list.
 */
public class AuthModel {
    public List<Auth> list;

    public static class Auth {
        public String authenticator;
        public String status;
        public String create_time;
    }
}
