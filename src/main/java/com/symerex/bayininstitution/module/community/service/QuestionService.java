package com.symerex.bayininstitution.module.community.service;

import com.alibaba.a.b_2;
import com.alibaba.a.e;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.community.model.QuestionCommentModel;
import com.symerex.bayininstitution.module.community.model.QuestionCommunityModel;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constructor sets one listener and leaves the other two null. Callbacks for a kind whose
 * listener was not given are skipped by the null checks.
 */
public class QuestionService {

    QuestionListListener listListener;

    QuestionDetailListener detailListener;


    QuestionCommentListener commentListener;

    public interface QuestionListListener {
        void onQuestionsLoaded(List<QuestionListModel> list);

        void onQuestionsPageLoaded(List<QuestionListModel> list, int page);

        void onFollowedLoaded(List<QuestionListModel> list);
    }

    public interface QuestionDetailListener {
        void onDetailLoaded(QuestionCommunityModel detail);

        void onSubmitSuccess();

        void onSubmitFailed();
    }

    public interface QuestionCommentListener {
        void onCommentsLoaded(List<QuestionCommentModel> list);
    }

    public QuestionService(QuestionListListener listener) {
        this.listListener = listener;
    }

    public QuestionService(QuestionDetailListener detailListener) {
        this.detailListener = detailListener;
    }

    public QuestionService(QuestionCommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void loadQuestionsPage(int page) {
        // Page size is fixed at 10 and sent as a string. On error the listener gets no callback.
        ApiClient.INSTANCE.getService().getQuestionList(page, "10")
                .compose(ApiClient.INSTANCE.getTransformer())
                .subscribe(new ApiObserver<e>() {
                    @Override
                    public void onSuccess(e data) {
                        if (listListener != null) {
                            List<QuestionListModel> templist = b_2.b(data.d("list").a(),QuestionListModel.class);
                            listListener.onQuestionsPageLoaded(templist,1);
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

    public void loadMyQuestions(){
        // Uses the session's current token. Errors are dropped without a callback.
        ApiClient.INSTANCE.getService().getMyQuestions(UserSession.getInstance().getValidToken())
                .compose(ApiClient.INSTANCE.getTransformer())
                .subscribe(new ApiObserver<e>() {
                    @Override
                    public void onSuccess(e data) {
                        if (listListener != null) {
                            List<QuestionListModel> templist = b_2.b(data.d("list").a(),QuestionListModel.class);
                            listListener.onQuestionsLoaded(templist);
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

    public void loadQuestionDetail(String questionId){
        ApiClient.INSTANCE.getService().getQuestionDetail(questionId)
                .compose(ApiClient.INSTANCE.getTransformer())
                .subscribe(new ApiObserver<QuestionCommunityModel>() {
                    @Override
                    public void onSuccess(QuestionCommunityModel data) {
                        if (detailListener != null) {
                            detailListener.onDetailLoaded(data);
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

    /**
     * On failure the server message is toasted before onSubmitFailed, so listeners need not show
     * it again.
     */
    public void submitQuestion(String questionId,String content,String type){
        ApiClient.INSTANCE.getService().submitQuestion(questionId,content,type)
                .compose(ApiClient.INSTANCE.getTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (detailListener != null) detailListener.onSubmitSuccess();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                        if (detailListener != null) {
                            detailListener.onSubmitFailed();
                        }
                    }
                });
    }

    /**
     * Unlike the other list loaders, this one answers failures too, so onFollowedLoaded fires once
     * per call either way.
     */
    public void loadFollowedQuestions() {
        ApiClient.INSTANCE.getService().getFollowedQuestions(UserSession.getInstance().getValidToken())
                .compose(ApiClient.INSTANCE.getTransformer())
                .subscribe(new ApiObserver<e>() {
                    @Override
                    public void onSuccess(e data) {
                        if (listListener != null) {
                            List<QuestionListModel> templist = b_2.b(data.d("list").a(),QuestionListModel.class);
                            listListener.onFollowedLoaded(templist);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // ★★★ 在网络请求失败时，也调用监听器，但传递一个空列表 ★★★
                        if (listListener != null) {
                            List<QuestionListModel> emptyList = new ArrayList<>();
                            listListener.onFollowedLoaded(emptyList);
                        }
                    }
                });
    }

    public void loadComments(String id,int page){
        // Ten comments per page, requested with the session token.
        ApiClient.INSTANCE.getService().getQuestionComments(UserSession.getInstance().getValidToken(),id,page,"10")
                .compose(ApiClient.INSTANCE.getTransformer())
                .subscribe(new ApiObserver<e>() {
                    @Override
                    public void onSuccess(e data) {
                        if (commentListener != null){
                            String list_str = data.d("list").a();
                            // An empty or missing list gives null rather than an empty list, so
                            // listeners must handle null.
                            if (StringUtils.isNotEmpty(list_str)){
                                List<QuestionCommentModel> list = b_2.b(list_str,QuestionCommentModel.class);
                                commentListener.onCommentsLoaded(list);
                            }else {
                                commentListener.onCommentsLoaded(null);
                            }

                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Errors also report null, the same as an empty result.
                        commentListener.onCommentsLoaded(null);
                    }
                });
    }
}
