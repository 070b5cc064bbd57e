package com.symerex.bayininstitution.module.user.model;

/**
 * Marker event posted when the user logs in or out.
 */
public class LoginMsgEvent {
}
