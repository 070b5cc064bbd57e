/*
 * Toggles and queries whether one item is collected, reporting the outcome to a CollectView
 * through onCollected or onUncollected. Both calls read the iscollect field of the JSON reply in
 * the same way, so the view only learns the resulting state, not which request produced it. Only
 * queryCollectState checks the session token first.
 */
package com.symerex.bayininstitution.module.index.request;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;

public class CollectPresenter {
    CollectView view;

    public CollectPresenter(CollectView view) {
        this.view = view;
    }

    /**
     * Nothing checks the token here, so the request is sent even without a session. The reply, not
     * the view's previous state, decides which callback runs.
     */
    public void toggleCollect(String id, String type) {
        ApiClient.INSTANCE.getApiService().setLessonCollect(id, type)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Only the string "1" means collected, and "0" or any other value leads to
                        // onUncollected.
                        if (data.getString("iscollect").equals("1")) {
                            view.onCollected();
                        } else {
                            view.onUncollected();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // A failed toggle only shows the message, and the view keeps whatever
                        // state it was already showing.
                        ToastUtils.show(message);
                    }
                });
    }

    public void queryCollectState(String id, String type) {
        // With an empty session token the query is skipped silently, with no request and no view
        // callback.
        if (StringUtils.isEmpty(UserSession.getInstance().getToken())) return;
        ApiClient.INSTANCE.getApiService().isLessonCollected(id, type)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Handled exactly like the response in toggleCollect.
                        if (data.getString("iscollect").equals("1")) {
                            view.onCollected();
                        } else {
                            view.onUncollected();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    public interface CollectView {
        void onCollected();

        void onUncollected();
    }
}
