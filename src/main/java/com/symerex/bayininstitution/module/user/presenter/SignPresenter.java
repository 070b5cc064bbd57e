/*
 * Fetches the signed-in user's profile, stores it in the UserSession singleton and passes it to a
 * SignView, and sends a new avatar path together with the session token. Both calls go through
 * ApiClient's scheduler transformer and show the server message as a toast on failure. Only a
 * failed avatar update also tells the view to hide its loading state.
 */
package com.symerex.bayininstitution.module.user.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;

/**
 * Loads the signed-in user's info (kept in UserSession) and saves a new avatar path.
 */
public class SignPresenter {

    SignView view;

    public SignPresenter(SignView view) {
        this.view = view;
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        ApiClient.INSTANCE.getApiService().getInsInfo()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel user) {
                        // The session is updated before the view is called, so anything the view
                        // reads from UserSession already sees the new user.
                        UserSession.getInstance().updateUser(user);
                        view.showUserInfo(user);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * 修改头像
     */
    public void updateAvatar(String avatarImg) {
        // Unlike getInsInfo, this call takes the session token as an explicit argument, read when
        // the call is made.
        ApiClient.INSTANCE.getApiService().updateAvatar(UserSession.getInstance().getValidToken(), avatarImg)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel user) {
                        // The returned user goes only to the view; the session is not updated
                        // here, so a later getUserInfo is what refreshes it.
                        view.onAvatarUpdated(user);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                        // Only the failure path hides loading here; on success, ending the loading
                        // state is left to the view's onAvatarUpdated.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Implemented by MineFragment and MineSchoolFragment; each overrides the callbacks it shows.
     */
    public interface SignView {
        void showUserInfo(UserModel userModel);

        default void onAvatarUpdated(UserModel result) {
        }

        default void hideLoading() {
        }

        default void showSignSuccess(UserModel resp) {
        }

        default void onEmpty() {
        }
    }
}
