/*
 * Shows the user's push messages as a paged list that reloads from page 1 on pull-to-refresh and
 * on every resume, and appends further pages on scroll. A confirm dialog can mark every message
 * read. The activity is the presenter's view: it asks NewsListPresenter for a page number, and the
 * presenter answers through showNewsList, onListFailed or onAllMarkedRead. The page field links
 * each request to its answer, so every callback reads it to tell a first-page load from an
 * appended page.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.views.BaseDialog;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.index.request.NewsListPresenter;
import com.symerex.bayininstitution.module.index.view.adapter.NewMsgListAdapter;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessage;

import java.util.List;

/**
 * 消息列表
 */
public class NewMsgActivity extends BaseActivity implements NewsListPresenter.NewsListView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    private NewsListPresenter presenter;
    private NewMsgListAdapter adapter;

    /**
     * Page last requested. It starts at 1, is raised before a next-page request and is lowered
     * again in onListFailed if that request fails, so a retry asks for the same page.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_msg);
        ButterKnife.bind(this);
        setTitleWithMenuColor("消息", "全部已读", R.color.black80,v -> {
            onMarkAllReadClick(v);
        });
        this.presenter = new NewsListPresenter(this);
        this.adapter = new NewMsgListAdapter(this.context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(this::loadFirstPage);
        recyclerView.setLoadMoreAction(this::loadNextPage);
    }

    private void onMarkAllReadClick(View v) {
        BaseDialog dialog = new BaseDialog("全部已读", "是否设置为全部已读？",
                "取消", "确认", new BaseDialog.DialogCallback(){
            @Override
            public void onConfirm() {
               presenter.markAllRead();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getSupportFragmentManager(),"");
    }

    private void loadFirstPage() {
        page = 1;
        presenter.loadNewsList(page);
    }

    private void loadNextPage() {
        page ++;
        presenter.loadNewsList(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 1, which drops any pages appended earlier.
        loadFirstPage();
    }

    @Override
    public void showNewsList(List<PushMessage> messageList, int hasMore) {
        // Only an answer for page 1 ends the refresh spinner and replaces the list. Later pages
        // append, so with page 3 the new items go after those already shown.
        if (this.page == 1) {
            recyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(messageList);
        if (adapter.getData().size() == 0) {
            adapter.setEmpty(true);
        } else {
            adapter.setEmpty(false);
        }
        // A hasMore of 0 turns paging off. Any other value, including a negative one, keeps it on.
        if (hasMore == 0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }

    @Override
    public void onListFailed() {
        if(page == 1) {
            recyclerView.stopRefreshing();
        } else {
            page--;
            recyclerView.startLoadMore();
        }
    }

    @Override
    public void onAllMarkedRead() {
       adapter.markAllRead();
    }
}
