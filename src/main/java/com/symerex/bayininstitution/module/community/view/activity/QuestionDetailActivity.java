/*
 * Detail screen for a question passed in as a Serializable extra. The question is drawn in a
 * header view added to the comment adapter. Comments are fetched page by page through
 * QuestionService: the first load, pull-to-refresh and the refresh event ask for page 1, and
 * load-more increments page. onCommentsLoaded reads the shared page field to decide between
 * replacing and appending. The header buttons open the thread screen or, when logged in, a comment
 * dialog.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.NoScrollGridView;
import com.symerex.bayininstitution.common.views.PileLayout;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.community.service.QuestionService;
import com.symerex.bayininstitution.module.community.model.QuestionCommentModel;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;
import com.symerex.bayininstitution.module.community.view.adapter.QuestionCommentRvAdapter;
import com.symerex.bayininstitution.module.community.view.adapter.QuestionImageGvAdapter;
import com.symerex.bayininstitution.module.community.view.dialog.CommentDialog;
import com.symerex.bayininstitution.module.school.model.CommentRefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailActivity extends BaseActivity implements QuestionService.QuestionCommentListener {

    RefreshRecyclerView refreshRecyclerView;
    View headerView;

    QuestionService presenter;
    QuestionCommentRvAdapter commentAdapter;

    /**
     * Read from the "model" extra in onCreate; every request uses its question_id.
     */
    QuestionListModel question;

    TextView titleView;
    TextView contentView;
    NoScrollGridView imageGrid;
    PileLayout avatarPile;
    TextView participantsView;
    TextView askButton;
    TextView commentButton;
    TextView commentCountView;
    /**
     * Page number of the latest request. onCommentsLoaded compares it with 1, so it must be set
     * before each load is started.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_detail_act);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white),0);
        }
        setTitleBar("问题详情");
        // The extra must be present, because question is dereferenced right away for the first
        // comment load.
        question = (QuestionListModel) getIntent().getSerializableExtra("model");
        presenter = new QuestionService(this);
        // Comment loading starts here, before the header is built. The header's own text comes
        // from bindQuestion at the end of onCreate.
        presenter.loadComments("" + question.question_id, page);
        // Inflated with a null parent, because the adapter attaches it as a header rather than a
        // layout.
        headerView = LayoutInflater.from(context).inflate(R.layout.question_detail_header, null);

        titleView = (TextView) headerView.findViewById(R.id.tv_title);
        contentView = (TextView) headerView.findViewById(R.id.tv_content);
        imageGrid = (NoScrollGridView) headerView.findViewById(R.id.gv_image);
        avatarPile = (PileLayout) headerView.findViewById(R.id.pileLayout);
        participantsView = (TextView) headerView.findViewById(R.id.tv_num);
        askButton = (TextView) headerView.findViewById(R.id.tv_ask);
        commentButton = (TextView) headerView.findViewById(R.id.tv_comment);
        commentCountView = (TextView) headerView.findViewById(R.id.tv_comment_num);
        // The image grid is kept unfocusable so it does not take focus inside the list.
        imageGrid.setFocusable(false);
        imageGrid.setFocusableInTouchMode(false);
        askButton.setOnClickListener(view -> onAskClick(view));
        commentButton.setOnClickListener(view -> onCommentClick(view));

        refreshRecyclerView = (RefreshRecyclerView) findViewById(R.id.recyclerView);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new QuestionCommentRvAdapter(context);
        commentAdapter.addHeaderView(headerView);
        refreshRecyclerView.setAdapter(commentAdapter);
        // Refresh resets to page 1, so the next result replaces the list.
        refreshRecyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                presenter.loadComments("" + question.question_id, page);
            }
        });
        // Load more advances the page before asking, for example from 2 to 3, and the result is
        // then appended.
        refreshRecyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page ++;
                presenter.loadComments("" + question.question_id, page);
            }
        });
        // bindQuestion fills the header from the passed model, so the question shows without
        // waiting for the server.
        bindQuestion();
    }

    private void onAskClick(View view) {
        //前往提问页面
        ActivityNavigator.startQuestionCommunity(context, question.question_id, question.title, question.describe);
    }

    private void onCommentClick(View view) {
        //未登录时前往登录，否则弹出回复
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            ActivityNavigator.startLoginNewTask(context);
        } else {
            new CommentDialog(context, "" + question.question_id).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any CommentRefreshEvent reloads from page 1. It is delivered on the main thread because the
     * reload ends by touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentRefreshEvent event) {
        page = 1;
        presenter.loadComments("" + question.question_id, page);
    }

    /**
     * A null img list hides the image grid, while an empty one still shows the grid with no items.
     */
    private void bindQuestion() {
        titleView.setText(question.title);
        contentView.setText(question.describe);
        if (question.img != null) {
            QuestionImageGvAdapter adapter = new QuestionImageGvAdapter(context, question.img, true);
            imageGrid.setAdapter(adapter);
            imageGrid.setVisibility(View.VISIBLE);
        } else {
            imageGrid.setVisibility(View.GONE);
        }
        // Avatars are set only for a non-empty list, and avatar_img is pointed at that same list.
        if (question.avatar != null && question.avatar.size() > 0) {
            if (question.avatar != null && question.avatar.size() > 0) {
                question.avatar_img = question.avatar;
                avatarPile.setUrls(question.avatar);
            }
        }
        // Participant count as text, so 12 gives "12人正在讨论".
        participantsView.setText(question.participants + "人正在讨论");
    }

    @Override
    public void onCommentsLoaded(List<QuestionCommentModel> models, int total) {
        //设置评论数，评论列表
        // Page 1 replaces the list and stops the refresh spinner. Later pages are appended.
        if (page == 1) {
            refreshRecyclerView.stopRefreshing();
            commentAdapter.clear();
        }
        commentAdapter.addAll(models);
        // The server's count of all comments, also those on pages not loaded yet; a failed load
        // (-1) leaves the header as it was.
        if (total >= 0) {
            commentCountView.setText("全部评论(" + total + ")");
        }
        refreshRecyclerView.startLoadMore();
    }


}
