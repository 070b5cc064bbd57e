/*
 * Describes a task's icon, name, type and experience values; the nested Status gives completed
 * against total plus an actioned string.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * A task with its experience reward and progress.
 */
public class TaskModel {
    public String icon;
    public String name;
    public int task_type;
    public int experience;
    public int default_experience;
    public Status status;

    public static class Status {
        public int total;
        public int completed;
        public String actioned;
    }
}
