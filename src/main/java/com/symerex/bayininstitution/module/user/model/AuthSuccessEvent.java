package com.symerex.bayininstitution.module.user.model;

/**
 * Marker event posted after a school authorization succeeds.
 */
public class AuthSuccessEvent {
}
