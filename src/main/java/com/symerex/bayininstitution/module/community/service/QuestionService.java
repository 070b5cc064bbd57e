/*
 * Loads community question lists, question details, answer submissions and comment pages through
 * the shared API client, and reports each result to a listener. Each constructor sets one of three
 * listener fields and leaves the other two null. Success results meant for another listener are
 * dropped by the null checks. Requests pass through the client's scheduler transformer, and paged
 * calls ask for ten items a page.
 */
package com.symerex.bayininstitution.module.community.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

public class QuestionService {

    /**
     * Set only by the list constructor; read by loadQuestionsPage, loadMyQuestions and
     * loadFollowedQuestions.
     */
    QuestionListListener listListener;

    /**
     * Set only by the detail constructor; used by loadQuestionDetail and submitQuestion.
     */
    QuestionDetailListener detailListener;


    /**
     * Set only by the comment constructor; used by loadComments.
     */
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
        void onCommentsLoaded(List<QuestionCommentModel> list, int total);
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

    /**
     * Asks for one page of ten questions and passes the page number back with the list, so the
     * caller knows which page the list belongs to. Failures are ignored and give no callback.
     */
    public void loadQuestionsPage(int page) {
        ApiClient.INSTANCE.getApiService().getQuestionList(page, "10")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (listListener != null) {
                            // The list array is written back to JSON text and parsed into typed
                            // QuestionListModel objects.
                            List<QuestionListModel> templist = JSONArray.parseArray(data.getJSONArray("list").toJSONString(),QuestionListModel.class);
                            listListener.onQuestionsPageLoaded(templist,page);
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

    /**
     * Calls the same getHotQuestions endpoint as loadFollowedQuestions but reports through
     * onQuestionsLoaded, and on error reports nothing.
     */
    public void loadMyQuestions(){
        ApiClient.INSTANCE.getApiService().getHotQuestions(UserSession.getInstance().getValidToken())
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (listListener != null) {
                            List<QuestionListModel> templist = JSONArray.parseArray(data.getJSONArray("list").toJSONString(),QuestionListModel.class);
                            listListener.onQuestionsLoaded(templist);
                        }

                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }

    /**
     * The detail arrives already typed as QuestionCommunityModel, so no parsing is needed; errors
     * are ignored.
     */
    public void loadQuestionDetail(String questionId){
        ApiClient.INSTANCE.getApiService().getQuestionLog(questionId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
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
     * On failure the server message is toasted before onSubmitFailed, so the listener need not
     * show it again.
     */
    public void submitQuestion(String questionId,String questionLogId,String content){
        ApiClient.INSTANCE.getApiService().submitQuestionAnswer(questionId,questionLogId,content)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The response carries nothing the listener needs, so only the event is
                        // passed on.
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
     * Unlike loadMyQuestions, this reports through onFollowedLoaded and answers the listener on
     * error as well, so a caller waiting on the followed list is told when the request fails.
     */
    public void loadFollowedQuestions() {
        ApiClient.INSTANCE.getApiService().getHotQuestions(UserSession.getInstance().getValidToken())
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (listListener != null) {
                            List<QuestionListModel> templist = JSONArray.parseArray(data.getJSONArray("list").toJSONString(),QuestionListModel.class);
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

    /**
     * Loads one comment page of ten for question id with the session token. The total passed on
     * comes from the paginated object, not from the list size. For example, page 2 of 23 comments
     * gives a list of 10 and a total of 23.
     */
    public void loadComments(String id,int page){
        ApiClient.INSTANCE.getApiService().getCommentList(UserSession.getInstance().getValidToken(),id,page,"10")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        if (commentListener != null){
                            String list_str = data.getJSONArray("list").toJSONString();
                            // If the list text is empty, the listener gets null with a total of 0
                            // instead of an empty list.
                            if (StringUtils.isNotEmpty(list_str)){
                                List<QuestionCommentModel> list = JSONArray.parseArray(list_str,QuestionCommentModel.class);
                                commentListener.onCommentsLoaded(list, data.getJSONObject("paginated").getIntValue("total"));
                            }else {
                                commentListener.onCommentsLoaded(null, 0);
                            }

                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Errors also report null, the same as an empty result, with a total of -1
                        // as the count is not known.
                        commentListener.onCommentsLoaded(null, -1);
                    }
                });
    }
}
