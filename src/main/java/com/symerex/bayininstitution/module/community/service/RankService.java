/*
 * Fetches the school ranking with the session token and passes the typed RankClassModel to a
 * listener. Errors produce no callback.
 */
package com.symerex.bayininstitution.module.community.service;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.module.community.model.RankClassModel;

public class RankService {

    public interface RankListener {
        void onRankLoaded(RankClassModel info);
    }

    RankListener listener;

    public RankService(RankListener listener) {
        this.listener = listener;
    }

    public void loadRankClasses(){
        ApiClient.INSTANCE.getApiService().getSchoolTop(UserSession.getInstance().getValidToken())
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<RankClassModel>() {
                    @Override
                    public void onSuccess(RankClassModel data) {
                        // An exception thrown inside the listener is caught and printed here, so
                        // it does not propagate into the API observer.
                        try {
                            if (listener != null) listener.onRankLoaded(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }
}
