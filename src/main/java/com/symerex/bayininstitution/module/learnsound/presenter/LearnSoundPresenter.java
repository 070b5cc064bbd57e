/*
 * Fetches the combined learn-sound data, a paged institution list and share data, and hands each
 * result to a callback. Each constructor sets only one of the two callbacks. An instance built
 * with a ListCallback silently drops share results, and one built with a ShareCallback drops list
 * results. Requests run through ApiClient's scheduler transformer, and the results arrive through
 * ApiObserver.
 */
package com.symerex.bayininstitution.module.learnsound.presenter;

import android.util.Log;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.model.IndexListCmsModel;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.learnsound.model.LearnSoundModel;

public class LearnSoundPresenter {
    /**
     * Exactly one of these two fields is non-null, depending on which constructor was used.
     */
    ShareCallback shareCallback;
    ListCallback listCallback;

    public LearnSoundPresenter(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    public LearnSoundPresenter(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }


    /**
     * On error the message is shown and the list callback gets a null model.
     */
    public void loadLearnSound() {
        // A null model passed to onLearnSound is the only way a listener can tell this request
        // failed.
        ApiClient.INSTANCE.getApiService().getInstitutionUnion().compose(ApiClient.INSTANCE.schedulerTransformer()).subscribe(new ApiObserver<LearnSoundModel>() {
            @Override
            public void onSuccess(LearnSoundModel objectResponse) {
                if (listCallback != null) {
                    listCallback.onLearnSound(objectResponse);
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtils.show(message);
                if (listCallback != null) {
                    listCallback.onLearnSound(null);
                }
            }
        });
    }

    /**
     * Only page, majorId, gradeId and title vary between calls. The other query arguments are
     * fixed.
     */
    public void loadCmsList(int page, String majorId, String gradeId, String title) {
        // The first argument, the "avatar_img" string, Constants.typeIdSecond and the trailing "1"
        // are passed as they are on every call.
        ApiClient.INSTANCE.getApiService().getInstitutionListByMajor(1, page, "avatar_img", Constants.typeIdSecond, title, majorId, gradeId, "1").compose(ApiClient.INSTANCE.schedulerTransformer()).subscribe(new ApiObserver<IndexListCmsModel>() {
            @Override
            public void onSuccess(IndexListCmsModel objectResponse) {
                try {
                    if (listCallback != null) {
                        // 1 when more pages follow, 0 on the last page
                        int hasNext;
                        // For example, with current_page 2 and last_page 3 the result is hasNext
                        // 1, and with 3 and 3 it is 0. A null current_page throws inside the try
                        // block, so neither callback method is called in that case.
                        if (objectResponse.current_page.equals(objectResponse.last_page)) {
                            hasNext = 0;
                        } else {
                            hasNext = 1;
                        }
                        listCallback.onCmsList(objectResponse, hasNext);
                    }
                } catch (Exception e) {
                    // Any exception thrown from onCmsList is caught and printed here as well, so
                    // it does not reach the observer.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code, String message) {
                // On failure the message is logged and shown to the user, and the callback is told
                // through onCmsListFailed rather than by a null model.
                Log.e("zwy", message);
                ToastUtils.show(message);
                if (listCallback != null) {
                    listCallback.onCmsListFailed();
                }

            }
        });
    }

    /**
     * 分享接口
     */
    public void loadShare(String id) {
        // Integer.parseInt throws NumberFormatException on the caller's thread if id is not a
        // decimal integer, and in that case no request is made.
        ApiClient.INSTANCE.getApiService().getShareInstitution(Integer.parseInt(id)).compose(ApiClient.INSTANCE.schedulerTransformer()).subscribe(new ApiObserver<ShareModel>() {

            @Override
            public void onSuccess(ShareModel objectResponse) {
                try {
                    if (shareCallback != null) {
                        shareCallback.onShare(objectResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    public void onTip(String msg) {

    }

    /**
     * Implemented by screens that need the share data for one institution.
     */
    public interface ShareCallback {
        void onShare(ShareModel data);
    }

    /**
     * Implemented by screens that show the learn-sound data and the paged institution list.
     * onCmsList receives hasNext as 1 or 0.
     */
    public interface ListCallback {
        void onCmsList(IndexListCmsModel data, int hasNext);

        void onCmsListFailed();

        void onLearnSound(LearnSoundModel data);
    }
}
