/*
 * Serves two kinds of screens: one built with a SchoolListView for the searchable, paged school
 * list, and one built with a SchoolDetailView for a school's detail, course pages and share
 * content. Each instance keeps only the view it was constructed with, so only that view's methods
 * may be called. Every request goes through ApiClient with the shared scheduler transformer and
 * hands its result to the bound view on success. Every failure only shows the server message as a
 * toast, and the view is not told.
 */
package com.symerex.bayininstitution.module.school.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.model.IndexListCmsModel;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.school.model.MiddleSchoolDetailModel;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

import java.util.List;

/**
 * Middle schools: the paged list (searched by title), one school's detail, its courses and its
 * share content.
 */
public class SchoolPresenter {
    /**
     * Exactly one of these two fields is set per instance, by the constructor that was used.
     */
    SchoolListView listView;
    SchoolDetailView detailView;

    public SchoolPresenter(SchoolListView listView) {
        this.listView = listView;
    }

    public SchoolPresenter(SchoolDetailView detailView) {
        this.detailView = detailView;
    }

    public void getSchoolList(int page, String searchText) {
        ApiClient.INSTANCE.getApiService().getInstitutionList(1, page, "image", Constants.typeIdSecond, searchText, "1")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<IndexListCmsModel>() {
                    @Override
                    public void onSuccess(IndexListCmsModel data) {
                        try {
                            // 0 is passed when current_page equals last_page as strings, otherwise
                            // 1. Exceptions are caught and printed, so a malformed page reaches no
                            // view.
                            listView.showSchoolList(data.data, data.current_page.equals(data.last_page) ? 0 : 1);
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

    public void getMiddleSchoolDetail(String id) {
        ApiClient.INSTANCE.getApiService().getMiddleSchoolDetail(id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<MiddleSchoolDetailModel>() {
                    @Override
                    public void onSuccess(MiddleSchoolDetailModel data) {
                        detailView.showDetail(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /** One page (10) of the school's courses. */
    public void getCourses(String id, int page) {
        // The page size is sent as the string "10", and the second argument is left null.
        ApiClient.INSTANCE.getApiService().getMiddleSchoolVideoList(id, null, page, "10")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<List<MiddleSchoolDetailModel.Course>>() {
                    @Override
                    public void onSuccess(List<MiddleSchoolDetailModel.Course> data) {
                        // A null result leaves the view untouched, while an empty list is still
                        // delivered.
                        if (data != null) {
                            detailView.showCourses(data);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void getShareInfo(String id) {
        // id must be a decimal integer; otherwise Integer.parseInt throws NumberFormatException in
        // the caller before any request is made.
        ApiClient.INSTANCE.getApiService().getShareOrganization(Integer.parseInt(id))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<ShareModel>() {
                    @Override
                    public void onSuccess(ShareModel data) {
                        detailView.showShare(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    public interface SchoolListView {
        void showSchoolList(List<SchoolListModel> list, int hasMore);
    }

    /**
     * A separate interface from CoursePresenter.SchoolDetailView despite the same name, with its
     * own callbacks for detail, courses and share.
     */
    public interface SchoolDetailView {
        void showDetail(MiddleSchoolDetailModel data);

        void showCourses(List<MiddleSchoolDetailModel.Course> courses);

        void showShare(ShareModel data);
    }
}
