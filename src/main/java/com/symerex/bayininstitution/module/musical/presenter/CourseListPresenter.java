/*
 * Fetches course pages and recommend data through ApiClient and hands each result to whichever
 * view was given to the constructor. Only one of the two view fields is ever set, so the course
 * methods need a presenter built with a CourseListView, and the recommend methods need one built
 * with a RecommendView; the other field stays null. Every request composes the shared scheduler
 * transformer, and failures always show the message as a toast.
 */
package com.symerex.bayininstitution.module.musical.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.course.model.CourserListModel;
import com.symerex.bayininstitution.module.musical.model.ArticleListModel;
import com.symerex.bayininstitution.module.musical.model.RecommendListData;

import java.util.List;

/**
 * Pages of online courses (all of them, or one school's) for a CourseListView, and the recommend
 * page with its pages of articles for a RecommendView. The int handed on with a page is 0 on the
 * last page and 1 while more remain.
 */
public class CourseListPresenter {
    /**
     * Set only by the CourseListView constructor; used by CourseObserver.
     */
    private CourseListView courseListView;
    /**
     * Set only by the RecommendView constructor; used by loadRecommend and loadRecommendList.
     */
    private RecommendView recommendView;

    public CourseListPresenter(CourseListView view) {
        this.courseListView = view;
    }

    public CourseListPresenter(RecommendView view) {
        this.recommendView = view;
    }

    /** All online courses. */
    public void loadCourseList(int page) {
        // Both course loaders use CourseObserver, so they share the same paging flag and error
        // handling.
        ApiClient.INSTANCE.getApiService().getOnlineList(page)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new CourseObserver());
    }

    /** The online courses of one school. */
    public void getCourseList(int page, String institutionId) {
        ApiClient.INSTANCE.getApiService().getOnlineXuefu(page, institutionId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new CourseObserver());
    }

    public void loadRecommend() {
        ApiClient.INSTANCE.getApiService().getStoreIndex()
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // The raw JSON of the store index goes to the view unparsed, and the view
                        // picks out the parts it needs.
                        recommendView.onRecommendLoaded(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void loadRecommendList(int page) {
        ApiClient.INSTANCE.getApiService().getArticleListPaged(String.valueOf(page))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ArticleListModel>() {
                    @Override
                    public void onSuccess(ArticleListModel data) {
                        // The page index is turned into a string before it is compared with
                        // pageTotal. With index 3 and total "3" the flag is 0; with index 2 it is
                        // 1. String.valueOf also turns a null index into "null", which gives 1
                        // instead of throwing.
                        recommendView.onArticleListLoaded(data, String.valueOf(data.pageIndex).equals(data.pageTotal) ? 0 : 1);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Turns a course page into the next-page flag: 1 while current_page is below last_page,
     * otherwise 0. For example, current "2" with last "5" gives 1, and current "5" gives 0. Values
     * that cannot be parsed count as 0, so two bad values give 0.
     */
    private class CourseObserver extends ApiObserver<CourserListModel> {
        @Override
        public void onSuccess(CourserListModel data) {
            courseListView.onCourseListLoaded(data.data, toInt(data.current_page) < toInt(data.last_page) ? 1 : 0);
        }

        @Override
        public void onError(String code, String msg) {
            ToastUtils.show(msg);
            // Unlike the recommend observers, this one also tells the view, so the course list can
            // react to the failure.
            courseListView.onLoadError();
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so all of
     * these return 0 here.
     */
    private static int toInt(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public interface CourseListView {
        void onCourseListLoaded(List<CourserListModel.Model> list, int hasNextPage);

        void onLoadError();
    }

    public interface RecommendView {
        /**
         * Called with the JSON object as the store index returned it.
         */
        void onRecommendLoaded(JSONObject response);

        /**
         * nextPageFlag is 0 on the last page and 1 while more pages remain.
         */
        void onArticleListLoaded(RecommendListData data, int nextPageFlag);
    }
}
