/*
 * Loads one page of the resume list and reports it to a TeacherListView. The view gets the rows
 * together with a flag that says whether more pages follow. Failed requests toast the message and
 * call onLoadFailed.
 */
package com.symerex.bayininstitution.module.teacher.presenter;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.PagedData;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.teacher.bean.TeacherResume;

import java.util.List;

public class TeacherListPresenter
{

    public interface TeacherListView
    {
        /**
         * more is 1 when further pages exist and 0 on the last page.
         */
        void onDataLoaded(List<TeacherResume> list, int more);

        void onLoadFailed();
    }

    TeacherListView listView;

    public TeacherListPresenter(TeacherListView listView)
    {
        this.listView = listView;
    }

    /**
     * currentPage goes to the server unchanged, and the caller keeps track of the page number.
     */
    public void loadPage(int currentPage)
    {
        ApiClient.INSTANCE.getApiService().getResumeDeliverList(currentPage).compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<PagedData<TeacherResume>>()
                {
                    @Override
                    public void onSuccess(PagedData<TeacherResume> data)
                    {
                        try
                        {
                            // The current and last page values are compared with equals: current
                            // "3" with last "3" gives 0, and "2" with "3" gives 1. An exception
                            // here or in the view callback is only printed, so the view then gets
                            // neither onDataLoaded nor onLoadFailed.
                            int more = data.current_page.equals(data.last_page) ? 0 : 1;
                            listView.onDataLoaded(data.data, more);

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(String code, String msg)
                    {
                        // Errors are toasted and reported to the view; onDataLoaded is not called.
                        ToastUtils.show(msg);
                        listView.onLoadFailed();
                    }
                });
    }
}
