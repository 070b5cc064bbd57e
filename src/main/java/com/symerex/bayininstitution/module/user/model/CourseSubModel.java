/*
 * Lists appointments; CourseSubscribeActivity shows only appointment_id and create_time from each
 * and ignores teacher_id and time_id.
 */
package com.symerex.bayininstitution.module.user.model;

import java.util.List;

/**
 * Answer of api/appointment/appointmentIndex.
 */
public class CourseSubModel {
    public List<Appointment> appointments;

    public static class Appointment {
        public String appointment_id;
        public String teacher_id;
        public String time_id;
        public String create_time;
    }
}
