/*
 * Single-method callback that the list widgets run when they need data from the screen.
 */
package com.symerex.bayininstitution.common.views.recyclerview.action;

/**
 * One step a list asks its screen for: refresh the first page or load the next one.
 */
public interface RecyclerAction {
    void onAction();
}
