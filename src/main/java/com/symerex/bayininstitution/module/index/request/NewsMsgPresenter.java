/*
 * Handles three message actions: marking one push message read by fetching its detail, loading the
 * order behind a verification code, and verifying a lesson with that code. Each result goes to
 * whichever of the two view interfaces the instance was built with.
 */
package com.symerex.bayininstitution.module.index.request;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.newsmsg.model.OrderDetailResponse;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;

/**
 * Each constructor sets one view and leaves the other null. markRead needs the MsgActionView
 * constructor; loadVerifyOrderDetail and verifyLesson need the MsgDetailView one. Otherwise the
 * callback hits a null field.
 */
public class NewsMsgPresenter {
    MsgActionView markView;
    MsgDetailView detailView;

    public NewsMsgPresenter(MsgActionView view) {
        this.markView = view;
    }

    public NewsMsgPresenter(MsgDetailView view) {
        this.detailView = view;
    }

    /**
     * Success is signalled without any data, because the fetched PushMessageDetail is dropped once
     * the call completes.
     */
    public void markRead(String id){
        ApiClient.INSTANCE.getApiService().getPushDetail(id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<PushMessageDetail>() {
                    @Override
                    public void onSuccess(PushMessageDetail data) {
                        markView.onMarkedRead();
                    }

                    @Override
                    public void onError(String code, String message) {
                        // On failure the view is notified before the toast, and markRead is the
                        // only method here that reports errors to a view.
                        markView.onMarkFailed();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * verifyCode is sent as given, and the OrderDetailResponse reaches showVerifyOrderDetail
     * unchanged.
     */
    public void loadVerifyOrderDetail(String verifyCode){
        ApiClient.INSTANCE.getApiService().getVerifyOrderDetail(verifyCode)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<OrderDetailResponse>() {
                    @Override
                    public void onSuccess(OrderDetailResponse data) {
                        detailView.showVerifyOrderDetail(data);
                    }

                    @Override
                    public void onError(String code, String message) {
                        // A failed lookup only shows a toast and leaves the detail view without a
                        // callback.
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * verifyCode and codeTypeId are forwarded as given, with no check that loadVerifyOrderDetail
     * ran first for the same code.
     */
    public void verifyLesson(String verifyCode, String codeTypeId){
        ApiClient.INSTANCE.getApiService().setVerifyLesson(verifyCode,codeTypeId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The response body is not read; any success counts as verified.
                        detailView.onLessonVerified();
                    }

                    @Override
                    public void onError(String code, String message) {
                        // Errors reach the user only as a toast, and onLessonVerified is not
                        // called.
                        ToastUtils.show(message);
                    }
                });
    }

    public interface MsgActionView {
        void onMarkedRead();

        void onMarkFailed();
    }

    public interface MsgDetailView {
        void showVerifyOrderDetail(OrderDetailResponse data);

        void onLessonVerified();
    }
}
