package com.symerex.bayininstitution.module.index.request;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;

/**
 * Toggles the attention state of an item, given by id and type.
 */
public class AttentionPresenter {
    AttentionView view;

    public AttentionPresenter(AttentionView view) {
        this.view = view;
    }

    public void toggleAttention(String id, String type) {
        ApiClient.INSTANCE.getApiService().setLessonUsed(id, type)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The view is told only that something changed, and the response body is
                        // not read. Errors produce no callback and no message.
                        view.onAttentionChanged();
                    }

                    @Override
                    public void onError(String code, String message) {

                    }
                });
    }

    public interface AttentionView{
        void onAttentionChanged();
    }
}
