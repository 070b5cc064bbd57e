/*
 * Contract the presenter calls once the slots arrive.
 */
package com.symerex.bayininstitution.module.curriculum.presenter.view;

import com.symerex.bayininstitution.module.curriculum.model.CourseTimesModel;

/**
 * The time booking screen: shows one day's slots of a teacher.
 */
public interface TimeSubscribeView {
    void showTimes(CourseTimesModel model);
}
