/*
 * Submits verification data in one of two modes, chosen by the "type" extra. Type 2 treats the
 * input as a school code: it looks the code up and opens AuthSchoolDialog with the code and the
 * result. Any other type sends the text as an identity certification and closes on success. In
 * school mode the screen does not close after the lookup; it closes when an AuthSuccessEvent
 * reaches onMessageEvent.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.AuthSchoolModel;
import com.symerex.bayininstitution.module.user.model.AuthSuccessEvent;
import com.symerex.bayininstitution.module.user.view.dialog.AuthSchoolDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证--提交. "type" 2: a school code, whose grades and classes AuthSchoolDialog offers; else the
 * authenticator is sent for review (user/certification).
 */
public class SchoolCommitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_commit);
        // The default of 1 means a missing extra gives identity mode.
        boolean school = getIntent().getIntExtra("type", 1) == 2;
        setTitleBar(school ? "学校认证" : "身份认证");
        EditText etCode = findViewById(R.id.et_code);
        etCode.setHint(school ? "学校认证码" : "认证信息");
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(school ? "请输入学校认证码" : "请输入认证信息");
                return;
            }
            if (school) {
                // Both requests send UserSession's valid token with the code, so the user is
                // expected to be signed in.
                ApiClient.INSTANCE.getApiService().getSchoolAuth(UserSession.getInstance().getValidToken(), code)
                        .compose(ApiClient.INSTANCE.schedulerTransformer())
                        .subscribe(new ApiObserver<AuthSchoolModel>() {
                            @Override
                            public void onSuccess(AuthSchoolModel model) {
                                AuthSchoolDialog dialog = new AuthSchoolDialog();
                                // The code and the lookup result go into the dialog's arguments
                                // rather than a constructor, so they survive when the fragment
                                // manager recreates the dialog.
                                Bundle args = new Bundle();
                                args.putString("code", code);
                                args.putSerializable("model", model);
                                dialog.setArguments(args);
                                dialog.show(getSupportFragmentManager(), "auth");
                            }

                            @Override
                            public void onError(String c, String msg) {
                                ToastUtils.show(msg);
                            }
                        });
                // The return keeps school mode from falling through to the certification request.
                return;
            }
            ApiClient.INSTANCE.getApiService().certify(UserSession.getInstance().getValidToken(), code)
                    .compose(ApiClient.INSTANCE.schedulerTransformer())
                    .subscribe(new ApiObserver<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtils.show("已提交，等待审核");
                            finish();
                        }

                        @Override
                        public void onError(String c, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
        });
    }

    /**
     * Delivered on the main thread, so the toast and finish run on the UI thread; any
     * AuthSuccessEvent closes the screen, whichever mode it is in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthSuccessEvent event) {
        ToastUtils.show("认证成功");
        finish();
    }
}
