/*
 * Fetches one push message's detail by its pushsend id and hands the PushMessageDetail to the
 * screen implementing PushDetailView, which is NewsOrderDetailsActivity. A failure only shows the
 * server message as a toast, so the view keeps its pre-load state.
 */
package com.symerex.bayininstitution.module.newsmsg.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;

public class PushDetailPresenter {
	
	PushDetailView view;
	
	public PushDetailPresenter(PushDetailView view) {
		this.view = view;
	}
	
	/**
	 * 获取消息详情
	 * @param pushsendId
	 */
	public void loadPushDetail(String pushsendId){
		ApiClient.INSTANCE.getApiService().getPushDetail(pushsendId).compose(ApiClient.INSTANCE.schedulerTransformer())
		.subscribe(new ApiObserver<PushMessageDetail>() {
			@Override
			public void onSuccess(PushMessageDetail pushDetail) {
				// This call is the view's only signal that data arrived.
				view.showPushDetail(pushDetail);
			}

			@Override
			public void onError(String code, String msg) {
				ToastUtils.show(msg);
			}
		});
	}
	
	public interface PushDetailView {
		void showPushDetail(PushMessageDetail pushDetail);
	}

}
