/*
 * Shows a paged, pull-to-refresh list of questions, with an optional header row of questions from
 * loadFollowedQuestions and a post button that slides away while the list scrolls. QuestionService
 * requests the data, and the results come back through onQuestionsPageLoaded and onFollowedLoaded.
 * The page field is shared between the refresh and load-more actions and the page callback, and it
 * decides whether old rows are cleared. mineQuestionCount is set by the followed-list callback and
 * read by the scroll listener to decide whether the floating label tvMineQuestion2 may change.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.community.service.QuestionService;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;
import com.symerex.bayininstitution.module.community.view.adapter.QuestionRvListAdapter;
import com.symerex.bayininstitution.module.community.view.adapter.SchoolQuestionRvAdapter;

import java.util.List;

public class QuestionListActivity extends BaseActivity implements QuestionService.QuestionListListener {
    QuestionService presenter;
    LinearLayoutManager layoutManager;
    QuestionRvListAdapter questionAdapter;
    SchoolQuestionRvAdapter schoolQuestionAdapter;

    /**
     * 1-based page index. Refresh resets it to 1, load-more increments it, and
     * onQuestionsPageLoaded clears the adapter only while it is 1.
     */
    int page = 1;
    /**
     * Size of the last non-empty followed list, or 0 when there is none. While it is 0, onScrolled
     * leaves tvMineQuestion2 alone.
     */
    int mineQuestionCount = 0;

    ObjectAnimator hideAnimator; // 下移隐藏按钮
    ObjectAnimator showAnimator; // 复位显示按钮
    @BindView(R.id.tv_mine_question2)
    TextView tvMineQuestion2;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.ll_put)
    LinearLayout llPut;
    /**
     * True once hideAnimator has moved the button down. animatePutButton checks it so the same
     * animator is never started twice in a row.
     */
    boolean isButtonHidden = false;
    /**
     * Inflated once in initViews and reused. onFollowedLoaded attaches it to questionAdapter or
     * removes it.
     */
    View headerView;
    RecyclerView rvMineQuestion;
    TextView tvMineQuestion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_list_act);
        ButterKnife.bind(this);
        // LOLLIPOP_MR1 is API 22, so the white status bar is applied only from API 23 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }

        setTitleBar("乐问");

        // Must follow ButterKnife.bind, because the animators target llPut and the listeners go on
        // recyclerView. initPresenter comes last, so the first page arrives into an adapter that
        // is already attached.
        initViews();
        initPresenter();
    }

    private void initViews() {
        // Slides the button down by one eighth of the screen height. For example, a 1920 px screen
        // gives 240 px. showAnimator runs the same distance back to 0.
        hideAnimator = ObjectAnimator.ofFloat(llPut, "translationY", 0f, DensityUtils.getScreenHeight(context) / 8);
        hideAnimator.setDuration(300);
        showAnimator = ObjectAnimator.ofFloat(llPut, "translationY", DensityUtils.getScreenHeight(context) / 8, 0f);
        showAnimator.setDuration(300);

        // 顶部布局
        headerView = LayoutInflater.from(context).inflate(R.layout.question_list_header, null);
        rvMineQuestion = headerView.findViewById(R.id.rv_mine_question);
        tvMineQuestion = headerView.findViewById(R.id.tv_mine_question);
        // Keeps the nested horizontal list in the header from taking focus inside the outer list.
        rvMineQuestion.setFocusable(false);
        rvMineQuestion.setFocusableInTouchMode(false);
        // Horizontal, so the followed questions scroll sideways in a single row.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvMineQuestion.setLayoutManager(layoutManager);

        // 提问列表
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle shows the button again after a delay. Any other state, dragging or
                // settling, hides it at once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动，延迟1秒执行显示动画
                    recyclerView.postDelayed(() -> {
                        onScrollIdleDelayed();
                    }, 1000);
                } else {
                    // 正在滚动，立即执行隐藏动画
                    animatePutButton(false);
                }
            }

            private void onScrollIdleDelayed() {
                // 停止滚动，1秒后执行显示动画
                animatePutButton(true);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The label only changes while a header exists. Once the first visible item is
                // past position 0, the label stays visible in place of the header row.
                if (mineQuestionCount > 0) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
                        tvMineQuestion2.setVisibility(View.VISIBLE);
                    } else {
                        tvMineQuestion2.setVisibility(View.GONE);
                    }
                }
            }
        });

        // 提问列表
        questionAdapter = new QuestionRvListAdapter(context);
        recyclerView.setAdapter(questionAdapter);
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                // Refresh starts over at page 1 and also reloads the followed list, so the header
                // and its count are rebuilt as well.
                page = 1;
                presenter.loadQuestionsPage(page);
                presenter.loadFollowedQuestions();
            }
        });
        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                // The page advances before the request. For example, after page 3 is shown, the
                // next request asks for page 4.
                page++;
                presenter.loadQuestionsPage(page);
            }
        });
    }

    private void initPresenter() {
        presenter = new QuestionService(this);
        // Only the question list is requested here. The followed list is requested in onResume,
        // which runs after onCreate.
        presenter.loadQuestionsPage(page); // 获取列表
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, so the header count follows changes
        // made on other screens.
        presenter.loadFollowedQuestions();
    }

    /**
     * show=true slides the button back with showAnimator, and show=false moves it down with
     * hideAnimator. A repeated call with the same value does nothing.
     */
    private void animatePutButton(boolean show) {
        // 根据传入的 show 参数来确定动画
        if (show) {
            if (isButtonHidden) {
                showAnimator.start();
                isButtonHidden = false;
            }
        } else {
            if (!isButtonHidden) {
                hideAnimator.start();
                isButtonHidden = true;
            }
        }
    }

    @Override
    public void onQuestionsPageLoaded(List<QuestionListModel> items, int loadedPage) {
        // Page 1 means the first load or a refresh. The spinner stops and the old rows are dropped
        // before the new ones are added.
        if (page == 1) {
            recyclerView.stopRefreshing();
            questionAdapter.clear();
        }
        questionAdapter.addAll(items);
        // The empty view depends on the total after appending, not on the size of this page.
        if (questionAdapter.getData().size() == 0) {
            questionAdapter.showEmptyView(true);
        } else {
            questionAdapter.showEmptyView(false);
        }
        // loadedPage only chooses between "no more" and "load more". Any non-zero value keeps
        // load-more enabled.
        if (loadedPage == 0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }

    @Override
    public void onFollowedLoaded(List<QuestionListModel> items) {
        // A new SchoolQuestionRvAdapter is built on each call. Both labels show the count, so 3
        // items give "我正在提问的(3)".
        if (items != null && items.size() > 0) {
            mineQuestionCount = items.size(); // 我正在提问的问题的数量
            questionAdapter.addHeaderView(headerView);
            schoolQuestionAdapter = new SchoolQuestionRvAdapter(context, items);
            rvMineQuestion.setAdapter(schoolQuestionAdapter);
            tvMineQuestion.setText("我正在提问的(" + items.size() + ")");
            tvMineQuestion2.setText("我正在提问的(" + items.size() + ")");
        } else {
            // With no followed questions, the header is removed and the floating label is hidden.
            // mineQuestionCount 0 then keeps onScrolled from showing the label again.
            mineQuestionCount = 0;
            questionAdapter.removeHeaderView();
            tvMineQuestion2.setVisibility(View.GONE);
        }
        // A full refresh is needed because adding or removing the header shifts every row
        // position.
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQuestionsLoaded(List<QuestionListModel> items) {

    }

    @OnClick({R.id.tv_mine_question2, R.id.ll_put})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mine_question2:
                // Jumps back to the top, where the header row sits.
                recyclerView.getRecyclerView().scrollToPosition(0);
                break;
            case R.id.ll_put:
                ActivityNavigator.startPutQuestion(context);
                break;
        }
    }
}
