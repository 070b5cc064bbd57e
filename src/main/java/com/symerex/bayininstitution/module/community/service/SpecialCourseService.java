/*
 * Loads one page of special courses for a bailianId and hands the typed list to a listener.
 */
package com.symerex.bayininstitution.module.community.service;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.module.community.model.SpecialCourseModel;

import java.util.List;

public class SpecialCourseService {

    public interface SpecialCourseListener {
        void onCoursesLoaded(List<SpecialCourseModel> courses);
    }

    SpecialCourseListener listener;

    public SpecialCourseService(SpecialCourseListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for ten courses per page with the session token. The observer already yields a List of
     * SpecialCourseModel, so no JSON is parsed here. Errors are ignored and give no callback.
     */
    public void loadSpecialCourses(String bailianId,int page){
        ApiClient.INSTANCE.getApiService().getSpecialCourses(UserSession.getInstance().getValidToken(),bailianId,page,"10")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<List<SpecialCourseModel>>() {
                    @Override
                    public void onSuccess(List<SpecialCourseModel> data) {
                        if (listener != null){
                            listener.onCoursesLoaded(data);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

}
