/*
 * Loads one page of lesson verification records and passes them to a LessonVerifyView with a
 * hasMore flag, using the same end-of-page test as the order list.
 */
package com.symerex.bayininstitution.module.index.request;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.model.LessonVerifyListModel;

public class LessonVerifyPresenter {
    LessonVerifyView view;

    public LessonVerifyPresenter(LessonVerifyView view) {
        this.view = view;
    }

    /**
     * page and timetypeId go to the API unchanged, with no bounds checks.
     */
    public void loadVerifyList(int page, String timetypeId){
        ApiClient.INSTANCE.getApiService().getVerifyLessonList(page,timetypeId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<LessonVerifyListModel>() {
                    @Override
                    public void onSuccess(LessonVerifyListModel data) {
                        try {
                            // hasMore is 1 unless current_page equals last_page as strings, so
                            // page "3" of "3" gives 0. Any exception here, such as one from a null
                            // current_page, is caught and printed, and the view is not called.
                            int hasMore = 0;
                            if (!data.current_page.equals(data.last_page)){
                                hasMore = 1;
                            }
                            view.showVerifyList(data,hasMore);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    public interface LessonVerifyView{
        void showVerifyList(LessonVerifyListModel data,int hasMore);
    }
}
