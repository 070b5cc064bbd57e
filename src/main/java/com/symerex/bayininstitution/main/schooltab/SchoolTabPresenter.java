/*
 * Loads the school tab data for the current token through the API client and hands the result to
 * one listener, with null standing for failure; on success the school name from the response is
 * stored in the user session.
 */
package com.symerex.bayininstitution.main.schooltab;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.module.community.model.AuthSchoolTabModel;

public class SchoolTabPresenter {

    /**
     * May be null, in which case results are dropped after the session update.
     */
    OnSchoolTabListener listener;

    public SchoolTabPresenter(OnSchoolTabListener listener) {
        this.listener = listener;
    }

    public void loadSchoolTabs() {
        ApiClient.INSTANCE.getApiService()
                .getSchoolMain(UserSession.getInstance().getValidToken())
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<AuthSchoolTabModel>() {
                    @Override
                    public void onSuccess(AuthSchoolTabModel response) {
                        try {

                            // TAB_name is kept as the school name before the listener runs; if
                            // either step throws, the exception is only printed and the listener
                            // gets no call.
                            UserSession.getInstance().setSchoolName(response.TAB_name);
                            if (listener != null) {
                                listener.onTabsLoaded(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Failures reach the listener as null, so onTabsLoaded must handle a null
                        // response.
                        if (listener != null) {
                            listener.onTabsLoaded(null);
                        }
                    }
                });
    }

    /**
     * Gets either the loaded model or null; on success it is called after the session already
     * holds the new school name.
     */
    public interface OnSchoolTabListener {
        void onTabsLoaded(AuthSchoolTabModel response);
    }
}
