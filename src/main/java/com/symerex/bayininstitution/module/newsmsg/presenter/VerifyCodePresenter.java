/*
 * Loads one page of an order's verification codes and tells the view whether another page follows.
 * On success the page goes to showVerifyCodePage with a 1 or 0 flag; on failure the server message
 * is shown as a toast.
 */
package com.symerex.bayininstitution.module.newsmsg.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.newsmsg.model.VerifyCodePage;

public class VerifyCodePresenter {
	
	VerifyCodeView view;

	public VerifyCodePresenter(VerifyCodeView view) {
		this.view = view;
	}

	
	/**
	 * 获取验证码列表
	 * @param page
	 * @param orderId
	 */
	public void loadVerifyCodePage(int page, String orderId){
		ApiClient.INSTANCE.getApiService().getOrderVerifyLists(page,orderId).compose(ApiClient.INSTANCE.schedulerTransformer())
		.subscribe(new ApiObserver<VerifyCodePage>() {
			@Override
			public void onSuccess(VerifyCodePage codePage) {
				try {
					boolean hasNext = false;
					// Pages are compared as strings: current "2" with last "3" gives 1, while "3"
					// with "3" gives 0.
					if (!codePage.current_page.equals(codePage.last_page)) {
						hasNext = true;
					}
					// hasNext is sent as 1 when more pages follow and 0 on the last page.
					view.showVerifyCodePage(codePage, hasNext?1:0);
				} catch (Exception e) {
					// Any exception here, such as a null current_page, is printed and the view is
					// not called.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onError(String code, String msg) {
				ToastUtils.show(msg);
			}
		});
	}
	
	public interface VerifyCodeView{
		void showVerifyCodePage(VerifyCodePage codePage, int hasNext);
	}
	
}
