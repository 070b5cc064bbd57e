/*
 * Carries one boolean; the constructor sets the public field, which stays writable afterwards.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * Event carrying whether today's sign-in succeeded.
 */
public class SignEvent {
    public SignEvent(boolean sign) {
        this.sign = sign;
    }
    public boolean sign;
}
