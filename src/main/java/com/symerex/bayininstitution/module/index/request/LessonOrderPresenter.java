/*
 * Fetches order counts and paged order lists for two separate view interfaces. Each constructor
 * stores one view and leaves the other field null, so each instance serves only one kind of view.
 */
package com.symerex.bayininstitution.module.index.request;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.model.LessonOrderListModel;
import com.symerex.bayininstitution.module.index.model.LessonOrderNumModel;

public class LessonOrderPresenter {
    OrderNumView numView;
    OrderListView listView;

    public LessonOrderPresenter(OrderNumView view) {
        this.numView = view;
    }

    public LessonOrderPresenter(OrderListView view) {
        this.listView = view;
    }

    /**
     * Calls numView, which only the OrderNumView constructor sets. On an instance built with the
     * other constructor, the success callback meets a null field.
     */
    public void loadOrderNum(){
        ApiClient.INSTANCE.getApiService().getOrderUnion()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<LessonOrderNumModel>() {
                    @Override
                    public void onSuccess(LessonOrderNumModel data) {
                        numView.onOrderNum(data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Needs the OrderListView constructor. page and timetypeId are passed through unchanged.
     */
    public void loadOrderList(int page, String timetypeId){
        ApiClient.INSTANCE.getApiService().getUnionLessonOrders(page,timetypeId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<LessonOrderListModel>() {
                    @Override
                    public void onSuccess(LessonOrderListModel data) {
                        try {
                            // hasMore is 1 when current_page and last_page differ as strings, for
                            // example "2" against "5". On the last page, "5" against "5", it stays
                            // 0. If current_page is null, the comparison throws, and the catch
                            // below prints the error without calling the view.
                            int hasMore = 0;
                            if (!data.current_page.equals(data.last_page)){
                                hasMore = 1;
                            }
                            listView.onOrderList(data,hasMore);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Errors only produce a toast, and the list view has no failure callback.
                        ToastUtils.show(message);
                    }
                });
    }


    public interface OrderNumView{
        void onOrderNum(LessonOrderNumModel data);
    }

    public interface OrderListView{
        void onOrderList(LessonOrderListModel data,int hasMore);
    }
}
