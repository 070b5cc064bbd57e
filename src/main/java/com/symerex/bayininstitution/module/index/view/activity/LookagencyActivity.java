/*
 * Opens a dialog where a verify code is typed, checks that code with the server, and on success
 * opens the details screen with the code and a type. The activity is itself the dialog's listener,
 * so onSubmit routes the typed text into judgeVerify with type "1". onCancel leaves the screen as
 * it is.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.view.dialog.EditVerifyCodeDialog;

/**
 * 我要核销: a verify code is checked with the server, then its order opens in LoogagencyDetailsActivity.
 */
public class LookagencyActivity extends BaseActivity implements EditVerifyCodeDialog.VerifyCodeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookagency);
        ButterKnife.bind(this);
    }

    /**
     * Only tv_edit_code is handled; taps on any other id fall through and do nothing.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_code:
                new EditVerifyCodeDialog(this, this).show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onSubmit(String content) {
        judgeVerify(content, "1");
    }

    @Override
    public void onCancel() {
    }

    private void judgeVerify(final String code, final String type) {
        // An empty code only shows a prompt, and no request is sent.
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show("请输入核销码");
            return;
        }
        ApiClient.INSTANCE.getApiService().judgeVerify(code)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        ActivityNavigator.startLoogagencyDetails(LookagencyActivity.this, code, type);
                    }

                    // Here code is the response's error code, which shadows the verify code
                    // parameter, so the verify code is out of reach inside this method.
                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
