/*
 * Loads the home-page IndexModel once per loadIndex call. On success it first posts a
 * RefreshTabEvent on the default EventBus and then hands the data to the IndexView.
 */
package com.symerex.bayininstitution.module.index.request;

import com.symerex.bayininstitution.common.api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.module.index.model.IndexModel;
import com.symerex.bayininstitution.module.index.model.RefreshTabEvent;

public class IndexPresenter {
    IndexView view;

    public IndexPresenter(IndexView view) {
        this.view = view;
    }

    public void loadIndex(){
        ApiClient.INSTANCE.getApiService().getIndexHome()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<IndexModel>() {
                    @Override
                    public void onSuccess(IndexModel data) {
                        // post a RefreshTabEvent on the event bus
                        EventBus.getDefault().post(new RefreshTabEvent());
                        // This runs after the event is posted, so RefreshTabEvent is issued before
                        // the view receives the new data.
                        view.showIndex(data);
                    }

                    // Failures are silent, so no event is posted and the view is not called.
                    @Override
                    public void onError(String code, String message) {

                    }
                });
    }

    public interface IndexView{
        void showIndex(IndexModel data);
    }
}
