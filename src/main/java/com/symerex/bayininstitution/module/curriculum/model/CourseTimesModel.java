/*
 * Response body of getTeacherTimes in TeacherSubscribePresenter, passed whole to
 * TimeSubscribeView.showTimes.
 */
package com.symerex.bayininstitution.module.curriculum.model;

import java.util.List;

/**
 * A teacher's bookable time slots for one day.
 */
public class CourseTimesModel {
    public List<Time> times;

    /**
     * One slot; start_time and end_time read "yyyy-MM-dd HH:mm:ss", is_appointment is "1" once it
     * is booked.
     */
    public static class Time {
        public String time_id;
        public String start_time;
        public String end_time;
        public String is_appointment;
    }
}
