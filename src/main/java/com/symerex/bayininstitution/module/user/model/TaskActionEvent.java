/*
 * Carries a task type as an int; the constructor sets the public field and does not check its
 * range.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * Event carrying the task type (1–4) whose action the user tapped.
 */
public class TaskActionEvent {
    public TaskActionEvent(int type) {
        this.type = type;
    }
    public int type;
}
