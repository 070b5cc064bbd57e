/*
 * Drives a NewsListView through two requests: one loads a page of PushMessage entries and the
 * other marks all messages read. Only loadNewsList reports failure to the view through
 * onListFailed, while markAllRead failures only show a toast.
 */
package com.symerex.bayininstitution.module.index.request;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.PagedData;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessage;

import java.util.List;

/**
 * Loads paged push messages and marks them all read for a NewsListView.
 */
public class NewsListPresenter {
    NewsListView view;

    public NewsListPresenter(NewsListView view) {
        this.view = view;
    }

    /**
     * The int page is sent as a String, so 2 becomes "2".
     */
    public void loadNewsList(int page){
        ApiClient.INSTANCE.getApiService().getPushList(String.valueOf(page))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<PagedData<PushMessage>>() {
                    @Override
                    public void onSuccess(PagedData<PushMessage> data) {
                        try {
                            // hasMore becomes 1 while current_page and last_page differ as
                            // strings. The view receives only the inner data list, not the paging
                            // counters.
                            int hasMore = 0;
                            if (!data.current_page.equals(data.last_page)){
                                hasMore = 1;
                            }
                            view.showNewsList(data.data,hasMore);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // On every failure the view is told first, and then the message is shown
                        // as a toast.
                        view.onListFailed();
                        ToastUtils.show(message);
                    }
                });
    }

    public void markAllRead(){
        ApiClient.INSTANCE.getApiService().markAllPushRead()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The reply body is not read, so any success triggers onAllMarkedRead.
                        view.onAllMarkedRead();
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    public interface NewsListView {
        void onListFailed();
        void showNewsList(List<PushMessage> msgList,int hasMore);
        void onAllMarkedRead();
    }
}
