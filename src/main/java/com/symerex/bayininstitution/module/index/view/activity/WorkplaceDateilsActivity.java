/*
 * Builds on WebUrlTitleActivity's screen, then fetches the post for the "id" extra; once it
 * arrives, shows its view count and replaces the page with the post's des_editor text. The
 * parent's onCreate runs first, so its title, web view and initial page from "url" are in place
 * before the request starts.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.model.WorkplaceModel;

/**
 * A collected workplace post: the title page of WebUrlTitleActivity, then the post loaded by "id"
 * with its views count.
 */
public class WorkplaceDateilsActivity extends WebUrlTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiClient.INSTANCE.getApiService().getWorkplaceDetail(getIntent().getStringExtra("id"))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<WorkplaceModel>() {
                    @Override
                    public void onSuccess(WorkplaceModel data) {
                        ((TextView) findViewById(R.id.tv_visible)).setText("阅读 " + data.view_num);
                        // tv_visible is looked up in the layout the parent set, since this class
                        // sets no layout of its own.
                        showPage(data.des_editor);
                    }

                    @Override
                    public void onError(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }
}
