/*
 * Runs the teacher requests for one TeacherProfileView: a paged list search, delete, invite, a
 * lookup by id and a search by telephone. Each method starts an independent request and reports
 * through a different view callback. The lookup by id and the telephone search both end in
 * onProfileLoaded, so the view cannot tell which one produced the result. Error handling differs
 * per method, as noted on each.
 */
package com.symerex.bayininstitution.module.teacher.presenter;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.PagedData;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.teacher.bean.TeacherProfile;

import java.util.List;

public class TeacherProfilePresenter
{

    public interface TeacherProfileView
    {
        void onSuccess();
        void onProfileLoaded(TeacherProfile profile);

        void onFailure();

        void onSubmitted();

        void onListLoaded(List<TeacherProfile> list, int more);
    }

    TeacherProfileView view;

    public TeacherProfilePresenter(TeacherProfileView view)
    {
        this.view = view;
    }

    /**
     * Same paging rule as the resume list: more is 0 when current_page equals last_page, otherwise
     * 1. Errors are only toasted, and an exception while building the result is printed without
     * any view callback.
     */
    public void loadTeacherList(int page, String name){
        ApiClient.INSTANCE.getApiService().getTeacherUnionList(page, name)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<PagedData<TeacherProfile>>()
                {
                    @Override
                    public void onSuccess(PagedData<TeacherProfile> data)
                    {
                        try
                        {
                            int more = data.current_page.equals(data.last_page)?0:1;
                            view.onListLoaded(data.data, more);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String msg)
                    {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Success is reported as onSuccess with no data; errors are only toasted.
     */
    public void deleteTeacher(String teacherId){
        ApiClient.INSTANCE.getApiService().deleteTeacher(teacherId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>()
                {
                    @Override
                    public void onSuccess(JSONObject data)
                    {
                        view.onSuccess();
                    }

                    @Override
                    public void onError(String code, String msg)
                    {
                        ToastUtils.show(msg);
                    }
                });
    }

    public void submitTeacher(String teacherId){

        // The institution id is read from preferences at call time and is empty if none has been
        // stored. Success calls onSubmitted; errors are only toasted.
        ApiClient.INSTANCE.getApiService().inviteTeacher(PreferenceHelper.getInstance().getString(Constants.insIdKey, ""), teacherId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>()
                {
                    @Override
                    public void onSuccess(JSONObject data)
                    {
                        view.onSubmitted();
                    }

                    @Override
                    public void onError(String code, String msg)
                    {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Every error calls onFailure without showing the server message.
     */
    public void loadTeacherProfile(String teacherId){

        ApiClient.INSTANCE.getApiService().getTeacherDetail(teacherId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<TeacherProfile>()
                {
                    @Override
                    public void onSuccess(TeacherProfile data)
                    {
                        view.onProfileLoaded(data);
                    }

                    @Override
                    public void onError(String code, String msg)
                    {
                        view.onFailure();
                    }
                });
    }

    /**
     * The error code "444" goes to onFailure without a toast, so the view can treat it as a result
     * of its own; any other error only shows the message.
     */
    public void loadTeacherProfileDetail(String telephone){

        ApiClient.INSTANCE.getApiService().searchTeacherByTelephone(telephone)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<TeacherProfile>()
                {
                    @Override
                    public void onSuccess(TeacherProfile data)
                    {
                        view.onProfileLoaded(data);
                    }

                    @Override
                    public void onError(String code, String msg)
                    {
                        if(code.equals("444")){
                            view.onFailure();
                        }else{
                            ToastUtils.show(msg);
                        }
                    }
                });
    }
}
