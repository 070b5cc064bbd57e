/*
 * Presenter that loads a teacher's time slots. getTeacherTimes sends the request on ApiClient's
 * schedulers and, on success, hands the result to the view. On failure it only shows a toast.
 */
package com.symerex.bayininstitution.module.curriculum.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.curriculum.model.CourseTimesModel;
import com.symerex.bayininstitution.module.curriculum.presenter.view.TimeSubscribeView;

/**
 * Loads a teacher's time slots for a course on one day (ymd is yyyy-MM-dd) for the booking screen.
 */
public class TeacherSubscribePresenter {
    /**
     * Screen that receives the loaded slots; it is set once, in the constructor.
     */
    TimeSubscribeView view;

    public TeacherSubscribePresenter(TimeSubscribeView view) {
        this.view = view;
    }

    public void getTeacherTimes(String lessonId, String teacherId, String ymd) {
        ApiClient.INSTANCE.getApiService()
                .getTeacherTimes(lessonId, teacherId, ymd)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<CourseTimesModel>() {
                    @Override
                    public void onSuccess(CourseTimesModel model) {
                        view.showTimes(model);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // The view is not told about the failure, so it keeps whatever slots it
                        // last showed.
                        ToastUtils.show(msg);
                    }
                });
    }
}
