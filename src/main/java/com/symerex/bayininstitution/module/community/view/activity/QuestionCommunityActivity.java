/*
 * Chat-style thread for one question. onCreate reads the id, title and content from the Intent,
 * sets up the list and asks QuestionService for the thread. onDetailLoaded stores the model and
 * fills the list. Sending a message and ending the question both need that stored model, so
 * neither works before the first load. After a successful send the input is cleared and the whole
 * thread is requested again.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.SoftKeyboardListener;
import com.symerex.bayininstitution.module.community.service.QuestionService;
import com.symerex.bayininstitution.module.community.model.QuestionCommunityModel;
import com.symerex.bayininstitution.module.community.view.adapter.QuestionCommunityRvAdapter;

public class QuestionCommunityActivity extends BaseActivity implements QuestionService.QuestionDetailListener {

    @BindView(R.id.scroll)
    NestedScrollView scroll;
    long questionId;
    String title;
    String content;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    QuestionCommunityModel questionModel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_msg)
    EditText etMsg;
    QuestionService presenter;
    QuestionCommunityRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_community_act);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        setTitleWithMenu("提问", "结束提问", view -> showEndDialog(view));
        // getLongExtra falls back to 0 if no id was passed. The two texts come from the "nickname"
        // and "content" extras and may be null.
        questionId = getIntent().getLongExtra("questionId" , 0);
        title = getIntent().getStringExtra("nickname");
        content = getIntent().getStringExtra("content");
        // initRecycler runs before loadQuestion, so the list has its layout manager before any
        // result is bound.
        initRecycler();
        loadQuestion();
    }

    private void showEndDialog(View view) {
        new AlertDialog.Builder(context).setTitle("是否结束提问")
                .setMessage("您的提问将会帮助到其他同学和家长")
                .setPositiveButton("结束提问", this::endQuestion)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The dialog parameters are unused; the signature only matches the button listener. With no
     * loaded model there is no question_log_id, so the tap is ignored.
     */
    private void endQuestion(DialogInterface dialog, int which) {
        if (questionModel == null) {
            return;
        }
        // Sends the session token with the log id. On success the screen finishes; on error the
        // server message is toasted.
        ApiClient.INSTANCE.getApiService().endQuestionUser(UserSession.getInstance().getValidToken(), questionModel.question_log_id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(String code, String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    private void initRecycler() {
        // The list takes no focus and does not scroll by itself, which leaves scrolling to the
        // outer NestedScrollView that scrollToBottom drives.
        recyclerView.setFocusable(false);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // When the keyboard opens, the scroll to the end is posted, so it runs after the current
        // layout work and keeps the latest messages in view.
        SoftKeyboardListener.setListener(this, new SoftKeyboardListener.OnSoftKeyboardChangeListener() {
            @Override
            public void keyboardShow(int keyBoardHeight) {
                scroll.post(() -> scrollToBottom());
            }
            @Override
            public void keyboardHide(int keyBoardHeight) {

            }
        });
    }

    /**
     * The title and content from the Intent are set right after the request starts and do not
     * depend on its result.
     */
    private void loadQuestion() {
        presenter = new QuestionService(this);
        presenter.loadQuestionDetail("" + questionId);

        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onDetailLoaded(QuestionCommunityModel model) {
        this.questionModel = model;
        if (model.msg != null && model.msg.size() > 0) {
            adapter = new QuestionCommunityRvAdapter(context, model.msg);
            recyclerView.setAdapter(adapter);
            // Posted so it runs after the new items have been added to the layout.
            scroll.post(() -> scrollToBottom());
        }
    }
    private void scrollToBottom() {
        //滚动到底部

        scroll.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onSubmitSuccess() {
        etMsg.setText("");
        presenter.loadQuestionDetail("" + questionId);
    }

    @Override
    public void onSubmitFailed() {

    }

    @OnClick(R.id.tv_send)
    public void onViewClicked() {
        if (questionModel != null) {
            String comment = etMsg.getText().toString().trim();
            if (StringUtils.isNotEmpty(comment)) {
                presenter.submitQuestion("" + questionId, questionModel.question_log_id, comment);
            }
        }
    }
}
