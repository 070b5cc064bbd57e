/*
 * Wraps the order API calls for two kinds of caller. A list screen passes an OrderListCallback,
 * and a detail or action screen passes an OrderView. Each method sends one request through
 * ApiClient's service, applies ApiClient's scheduler transformer, and routes success or error to
 * the matching callback. Cancel, confirm and delete also post an OrderStatusEvent on the default
 * EventBus so other subscribers can react to the changed order.
 */
package com.symerex.bayininstitution.module.order.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.musical.model.OrderDetailModel;
import com.symerex.bayininstitution.module.order.model.LogisticsModel;
import com.symerex.bayininstitution.module.shop.model.OrderListModel;
import com.symerex.bayininstitution.module.shop.model.OrderStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class OrderPresenter {

    /**
     * Only one of the two callback fields is set, depending on which constructor ran, and the
     * other stays null. So loadOrderList needs the OrderListCallback constructor, while the
     * remaining methods need the OrderView constructor.
     */
    OrderListCallback listCallback;
    OrderView view;

    public OrderPresenter(OrderListCallback listCallback) {
        this.listCallback = listCallback;
    }

    public OrderPresenter(OrderView view) {
        this.view = view;
    }

    public void loadOrderList(String state, int page) {
        // Without a valid token, no request is sent and the list caller is told at once that
        // loading failed.
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            listCallback.onLoadFailed();
            return;
        }
        ApiClient.INSTANCE.getApiService().getCustomerOrderList(state, page)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<OrderListModel>() {
                    @Override
                    public void onSuccess(OrderListModel model) {
                        // A null model produces no callback at all, neither success nor failure.
                        if (model != null) {
                            try {
                                // 1 when more pages remain, 0 on the last page
                                int loadMore = !model.pageIndex.equals(model.pageTotal) ? 1 : 0;
                                listCallback.onListLoaded(model, loadMore);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        listCallback.onLoadFailed();
                    }
                });
    }

    public void loadOrderDetail(String order_id) {
        ApiClient.INSTANCE.getApiService().getOrderViewDetail(order_id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<OrderDetailModel>() {
                    @Override
                    public void onSuccess(OrderDetailModel model) {
                        view.onOrderDetailLoaded(model);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Detail errors are only shown as a toast; the view gets no failure
                        // callback.
                        ToastUtils.show(msg);
                    }
                });
    }

    public void loadLogistics(String orderId) {
        ApiClient.INSTANCE.getApiService().getLogistics(orderId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<LogisticsModel>() {
                    @Override
                    public void onSuccess(LogisticsModel model) {
                        view.onLogisticsLoaded(model);
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

    public void cancelOrder(String order_id) {
        ApiClient.INSTANCE.getApiService().cancelOrder(order_id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        try {
                            // The event is posted before the toast and the callback, so other
                            // subscribers hear of the change even if the view callback then
                            // throws.
                            EventBus.getDefault().post(new OrderStatusEvent());
                            ToastUtils.show("取消成功");
                            view.onCancelSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void confirmReceipt(String order_id) {
        ApiClient.INSTANCE.getApiService().confirmOrder(order_id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        try {
                            // Confirming receipt shows no success toast; only the event and the
                            // callback follow.
                            EventBus.getDefault().post(new OrderStatusEvent());
                            view.onConfirmSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void deleteOrder(String order_id) {
        ApiClient.INSTANCE.getApiService().removeOrder(order_id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        try {
                            EventBus.getDefault().post(new OrderStatusEvent());
                            view.onDeleteSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public interface OrderListCallback {
        /**
         * more is 1 when further pages remain and 0 on the last page.
         */
        void onListLoaded(OrderListModel model, int more);

        void onLoadFailed();
    }

    /**
     * Receives results for detail, logistics and the three order actions. Failures are shown as
     * toasts or dropped, so only successes reach these methods.
     */
    public interface OrderView {
        void onCancelSuccess();

        void onDeleteSuccess();

        void onConfirmSuccess();

        void onLogisticsLoaded(LogisticsModel model);

        void onOrderDetailLoaded(OrderDetailModel model);
    }
}
