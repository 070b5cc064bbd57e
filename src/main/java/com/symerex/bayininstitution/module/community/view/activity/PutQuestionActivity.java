/*
 * Screen where a user writes a question title and description and submits them. Two text watchers
 * keep live character counters beside the fields. The title-bar menu action runs submitQuestion,
 * which checks both fields and calls the askQuestion API. On success it opens the question thread
 * with the returned id and closes itself.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;

public class PutQuestionActivity extends BaseActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_put_act);
        ButterKnife.bind(this);
        // Status bar tinting is applied only above API 22 (LOLLIPOP_MR1); older devices keep their
        // default colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        setTitleWithMenu("提问", "下一步", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitQuestion();
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 13, so five typed characters give
                // "5/13"; it is recomputed after every edit.
                tvTitleNum.setText(s.length() + "/13");
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Description counter, updated after every edit in the same format.
                tvContentNum.setText(s.length() + "/13");
            }
        });
    }

    /**
     * Both inputs are trimmed first, so whitespace-only text counts as empty. It then shows a
     * prompt and sends no request.
     */
    private void submitQuestion() {
        final String title = etTitle.getText().toString().trim();
        final String content = etContent.getText().toString().trim();
        if (StringUtils.isEmpty(title)) {
            ToastUtils.show("请输入标题");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show("请输入描述");
            return;
        }

        // The loading indicator is shown before the request and hidden in both callbacks, so every
        // outcome clears it.
        showLoading(null);
        ApiClient.INSTANCE.getApiService().askQuestion(title, content).compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        hideLoading();
                        // getLongValue yields 0 when question_id is absent, and that 0 is then
                        // passed on as the id.
                        long questionId = result.getLongValue("question_id");
                        // The local title and content go along with the new id. finish() then
                        // drops this form, so going back does not return to it.
                        ActivityNavigator.startQuestionCommunity(context, questionId, title, content);
                        finish();
                    }
                    @Override
                    public void onError(String code, String message) {
                        hideLoading();
                        ToastUtils.show(message);
                    }
                });
    }

}
