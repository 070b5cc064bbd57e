/*
 * Loads an order's detail for a screen that implements OrderDetailView. Both load methods call one
 * endpoint with the order id, apply the shared scheduler transformer and, on success, pass the
 * OrderDetailResponse to showOrderDetail. On failure the server message is shown as a toast and
 * the view gets no callback.
 */
package com.symerex.bayininstitution.module.newsmsg.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.newsmsg.model.OrderDetailResponse;

public class OrderDetailPresenter {

	
	OrderDetailView view;
	
	public OrderDetailPresenter(OrderDetailView view) {
		this.view = view;
	}
	
	/**
	 * 获取订单详情
	 */
	public void loadOrderDetail(String orderId){
		ApiClient.INSTANCE.getApiService().getInstitutionOrderDetail(orderId).compose(ApiClient.INSTANCE.schedulerTransformer())
		.subscribe(new ApiObserver<OrderDetailResponse>() {
			@Override
			public void onSuccess(OrderDetailResponse response) {
				view.showOrderDetail(response);
			}
			
			@Override
			public void onError(String code, String msg) {
				ToastUtils.show(msg);
			}
		});
	}
	
	/**
	 * 获取退款订单详情
	 */
	public void loadRefundOrderDetail(String orderId){
		// Same flow as loadOrderDetail but against the cancel-appointment endpoint; results reach
		// the same showOrderDetail, so the view cannot tell the two loads apart.
		ApiClient.INSTANCE.getApiService().getCancelAppointDetail(orderId).compose(ApiClient.INSTANCE.schedulerTransformer())
		.subscribe(new ApiObserver<OrderDetailResponse>() {
			@Override
			public void onSuccess(OrderDetailResponse response) {
				view.showOrderDetail(response);
			}
			
			@Override
			public void onError(String code, String msg) {
				ToastUtils.show(msg);
			}
		});
	}
	
	
	public interface OrderDetailView {
		void showOrderDetail(OrderDetailResponse orderDetail);

	}
	
	
}
