/*
 * A field-less marker that IndexPresenter posts on the EventBus after each home load.
 */
package com.symerex.bayininstitution.module.index.model;

public class RefreshTabEvent {
}
