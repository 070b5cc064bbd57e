/*
 * Fetches an online lesson's detail and records a view time for a lesson through the shared API
 * client, handing results back to the view it was built with. Each request runs through the
 * client's scheduler transformer, and only success reaches the view: showCourseDetail for a
 * detail, onProgressSaved after a save.
 */
package com.symerex.bayininstitution.module.course.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.module.school.model.SchoolCourseDetailModel;

public class CourseDetailPresenter {
    CourseDetailView view;

    public CourseDetailPresenter(CourseDetailView view) {
        this.view = view;
    }

    public void loadCourseDetail(String id) {
        ApiClient.INSTANCE.getApiService()
                .getOnlineLessonDetail(id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<SchoolCourseDetailModel>() {
                    @Override
                    public void onSuccess(SchoolCourseDetailModel detailModel) {
                        view.showCourseDetail(detailModel);
                    }

                    // Failures are dropped here, so the view hears nothing and keeps its previous
                    // state.
                    @Override
                    public void onError(String code, String message) {
                    }
                });
    }

    public void saveProgress(String id, int time) {
        ApiClient.INSTANCE.getApiService()
                .recordPageView(id, time)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject success) {
                        view.onProgressSaved();
                    }

                    // A failed save never calls onProgressSaved, so the view keeps whatever count
                    // it meant to send.
                    @Override
                    public void onError(String code, String message) {
                    }
                });
    }

    public interface CourseDetailView{
        void showCourseDetail(SchoolCourseDetailModel courseDetail);
        void onProgressSaved();
    }
}
