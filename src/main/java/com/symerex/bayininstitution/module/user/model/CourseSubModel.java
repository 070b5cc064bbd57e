package com.symerex.bayininstitution.module.user.model;

/**
 * Answer of api/appointment/appointmentIndex.
 */
public class CourseSubModel {
}
