package com.symerex.bayininstitution.module.user.model;

/**
 * Marker event posted when a lesson refund is confirmed.
 */
public class ConfirmEvent {
}
