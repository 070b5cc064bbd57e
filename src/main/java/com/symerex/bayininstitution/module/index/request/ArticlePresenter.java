/*
 * Fetches an article and its share data, and sends a status for one article, passing each result
 * to an ArticleView. Each method converts the String id to an int, sends one request through the
 * shared ApiClient service, and hands the reply to the view inside its observer callbacks. The
 * constructor sets the view once, and all three calls share it. No call depends on another having
 * run first.
 */
package com.symerex.bayininstitution.module.index.request;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.model.IndexCmsModel;
import com.symerex.bayininstitution.module.index.model.ShareModel;

public class ArticlePresenter {
    ArticleView view;

    public ArticlePresenter(ArticleView view) {
        this.view = view;
    }

    /**
     * Integer.parseInt throws NumberFormatException on a null or non-numeric id before any request
     * is made, so the caller must pass digits such as "42".
     */
    public void loadArticle(String id){
        ApiClient.INSTANCE.getApiService().getArticlePage(Integer.parseInt(id))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<IndexCmsModel>() {
                    @Override
                    public void onSuccess(IndexCmsModel data) {
                        // If the view throws while showing the article, the exception is caught
                        // and only printed, so it does not propagate into the observer.
                        try {
                            view.showArticle(data);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        // A failure is shown as a toast, and the view gets no callback.
                        ToastUtils.show(message);
                    }
                });
    }

    public void loadShare(String id){
        ApiClient.INSTANCE.getApiService().getArticleShare(Integer.parseInt(id))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ShareModel>() {
                    @Override
                    public void onSuccess(ShareModel data) {
                        try {
                            view.showShare(data);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Failures here are dropped, with no toast and no view callback.
                    @Override
                    public void onError(String code, String message) {

                    }
                });
    }

    /**
     * The token is read from UserSession at call time. status is final so the callback can read
     * it. On success, a status of 1 goes to onSubmitted, and any other value, such as 0, goes to
     * onSubmitRejected.
     */
    public void submitRecord(String article_id,final int status){
        ApiClient.INSTANCE.getApiService().fabulousArticle(UserSession.getInstance().getToken(),Integer.parseInt(article_id),status)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (status == 1) {
                            view.onSubmitted();
                        } else {
                            view.onSubmitRejected();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    public interface ArticleView{
        void showArticle(IndexCmsModel data);
        void showShare(ShareModel data);
        void onSubmitted();
        void onSubmitRejected();
    }
}
