/*
 * Sends one request that switches a lesson's used flag and tells an AttentionView once the server
 * accepts it.
 */
package com.symerex.bayininstitution.module.index.request;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;

/**
 * Sets whether a lesson, given by id, is on sale (used "1") or not ("0").
 */
public class AttentionPresenter {
    AttentionView view;

    public AttentionPresenter(AttentionView view) {
        this.view = view;
    }

    /**
     * id and used are passed to the API as given, without any checks.
     */
    public void setLessonUsed(String id, String used) {
        ApiClient.INSTANCE.getApiService().setLessonUsed(id, used)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        view.onLessonUsedChanged();
                    }

                    // Failures are ignored, with no view call and no toast, so the view cannot
                    // tell a failed change from one that has not yet answered.
                    @Override
                    public void onError(String code, String message) {

                    }
                });
    }

    public interface AttentionView{
        void onLessonUsedChanged();
    }
}
