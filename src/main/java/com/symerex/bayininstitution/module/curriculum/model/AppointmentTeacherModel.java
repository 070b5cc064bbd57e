/*
 * Plain data holder whose list may be null if never filled.
 */
package com.symerex.bayininstitution.module.curriculum.model;

import com.symerex.bayininstitution.module.teacher.bean.TeacherProfile;

import java.util.List;

/**
 * The teachers a course can be booked with.
 */
public class AppointmentTeacherModel {
    public List<TeacherProfile> teachers;
}
