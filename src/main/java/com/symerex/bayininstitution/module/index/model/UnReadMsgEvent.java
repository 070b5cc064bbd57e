/*
 * A field-less marker class whose type alone is the message.
 */
package com.symerex.bayininstitution.module.index.model;

public class UnReadMsgEvent {
}
