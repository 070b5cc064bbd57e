/*
 * Plain data holder: its public fields are set and read directly with no checks, so any of them
 * may be null.
 */
package com.symerex.bayininstitution.module.curriculum.model;

import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;
import com.symerex.bayininstitution.module.teacher.bean.TeacherProfile;

/**
 * What a booking is about to confirm: the course, the teacher and the time slot.
 */
public class AppointmentConfirmModel {
    public SchoolCourseListModel lesson;
    public TeacherProfile teacher;
    public CourseTimesModel.Time time;
}
