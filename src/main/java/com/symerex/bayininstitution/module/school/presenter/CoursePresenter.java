/*
 * Each constructor binds one view, either the detail view or the curriculum view, and leaves the
 * other field null. A caller must therefore use only the methods whose callbacks go to the view it
 * passed in. Requests go through ApiClient with its shared scheduler transformer, and errors show
 * the server message as a toast. Both loadCourses overloads share CourseObserver, which turns the
 * page strings into a more-pages flag.
 */
package com.symerex.bayininstitution.module.school.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.school.model.ListSchoolCourseModel;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

import java.util.List;

/**
 * Loads one school's detail, and pages of courses: of one school, or of the signed-in
 * institution on sale ("1") or off sale ("0").
 */
public class CoursePresenter {
    SchoolDetailView detailView;
    CurriculumView curriculumView;

    public CoursePresenter(SchoolDetailView detailView) {
        this.detailView = detailView;
    }

    public CoursePresenter(CurriculumView curriculumView) {
        this.curriculumView = curriculumView;
    }

    public void getSchoolDetail(String id) {
        // The comma-joined names in the last argument match SchoolListModel's four text-section
        // fields.
        ApiClient.INSTANCE.getApiService().getInstitutionListByFilter(id, "banner_imgs", "schoolmotto_img",
                "insitution_introduce,admission_policy,honor_introduce,corporatcion_content")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<SchoolListModel>() {
                    @Override
                    public void onSuccess(SchoolListModel data) {
                        detailView.showSchoolInfo(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /** Courses of the school with this id, 10 a page. */
    public void loadCourses(int schoolId, int page) {
        ApiClient.INSTANCE.getApiService().getLessonListByInstitution(1, page, 10, schoolId, "teacher_ids", "banner_img", "1")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new CourseObserver());
    }

    /** Courses of the signed-in institution whose is_used equals used. */
    public void loadCourses(String used, int page) {
        // The institution id is read from preferences, and an empty string is sent if none is
        // stored.
        ApiClient.INSTANCE.getApiService().getLessonListByUserInstitution(1, page, 10,
                PreferenceHelper.getInstance().getString(Constants.insIdKey, ""), "banner_img", used)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new CourseObserver());
    }

    /** Hands a page on with 0 when it is the last one, else 1. */
    class CourseObserver extends ApiObserver<ListSchoolCourseModel> {
        @Override
        public void onSuccess(ListSchoolCourseModel data) {
            try {
                // The check compares strings: current "3" with last "3" gives 0, and "2" with "3"
                // gives 1. Any exception here, such as a null current_page, is caught and printed,
                // so the view gets nothing for that page.
                curriculumView.showCourses(data.data, data.current_page.equals(data.last_page) ? 0 : 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String code, String msg) {
            ToastUtils.show(msg);
            // A failure is both toasted and reported to the view; a success only goes to the view.
            curriculumView.onCoursesFailed();
        }
    }

    public interface SchoolDetailView {
        void showSchoolInfo(SchoolListModel data);

        void showShareInfo(ShareModel model);
    }

    public interface CurriculumView {
        void showCourses(List<SchoolCourseListModel> list, int hasMore);

        void onCoursesFailed();
    }
}
