package com.symerex.bayininstitution.module.curriculum.model;

import java.util.List;

/**
 * A teacher's bookable time slots for one day.
 */
public class CourseTimesModel {
    public List<String> times;
}
