/*
 * Carries a course_id, set once through the constructor.
 */
package com.symerex.bayininstitution.module.community.model;

public class SpecialCourseClockEvent {
    public SpecialCourseClockEvent(String courseId) {
        this.course_id = courseId;
    }
    public String course_id;
}
