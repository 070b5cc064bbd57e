/*
 * Loads one resume detail by id and hands it to a TeacherDetailView. The view is given at
 * construction, and the request result arrives through the scheduler transformer that ApiClient
 * supplies.
 */
package com.symerex.bayininstitution.module.teacher.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.teacher.bean.TeacherResumeDetail;

public class TeacherDetailPresenter
{

    public interface TeacherDetailView
    {
        void onDetailLoaded(TeacherResumeDetail detail);
    }

    TeacherDetailView view;

    public TeacherDetailPresenter(TeacherDetailView view)
    {
        this.view = view;
    }

    /**
     * Success passes the parsed detail straight to the view. On error the message is only toasted
     * and the view is not called, so it keeps whatever it showed before.
     */
    public void loadTeacherDetail(String id)
    {
        ApiClient.INSTANCE.getApiService().getResumeDetail(id).compose(ApiClient.INSTANCE.schedulerTransformer()).subscribe(new ApiObserver<TeacherResumeDetail>()
        {
            @Override
            public void onSuccess(TeacherResumeDetail data)
            {
                view.onDetailLoaded(data);
            }

            @Override
            public void onError(String code, String msg)
            {
                ToastUtils.show(msg);
            }
        });
    }

}
