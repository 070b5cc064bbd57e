/*
 * Shows a paged, pull-to-refresh list of schools filled by a SchoolPresenter, whose results come
 * back through showSchoolList. pageNumber and searchText are the shared query state. Refresh
 * resets the page to 1, load-more increments it, a new intent sets a search text and restarts at
 * page 1, and an OK activity result clears the search. showSchoolList clears the adapter only when
 * pageNumber is 1, so page 1 replaces the list and later pages append to it. The menu icon opens
 * the school search with the "middle" argument.
 */
package com.symerex.bayininstitution.module.school.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;
import com.symerex.bayininstitution.module.school.presenter.SchoolPresenter;
import com.symerex.bayininstitution.module.school.view.adapter.SchoolListAdapter;

import java.util.List;

//中学列表

public class MiddleSchollListActivity extends BaseActivity implements
        SchoolPresenter.SchoolListView {

    @BindView(R.id.iv_menu)
    AppCompatImageView ivSearch;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;

    SchoolPresenter presenter;
    SchoolListAdapter adapter;
    /**
     * Page last requested, starting at 1. showSchoolList reads it to choose between replacing the
     * list and appending to it.
     */
    int pageNumber = 1;
    /**
     * Null until a search text arrives, and passed to the presenter as it stands.
     */
    String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_middle_list_act);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        setTitleBar("学府正声");
        ivSearch.setVisibility(View.VISIBLE);
        presenter = new SchoolPresenter(this);
        initList();
    }

    /**
     * Handles an intent delivered to this existing instance. It takes the search text from the
     * intent and reloads from the first page.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        searchText = intent.getStringExtra("searchText");
        pageNumber = 1;
        presenter.getSchoolList(pageNumber, searchText);
    }

    private void initList() {
        hideKeyboard();
        // The second adapter argument is passed as true, and the adapter is built before the first
        // request is sent.
        adapter = new SchoolListAdapter(context, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                pageNumber = 1;
                presenter.getSchoolList(pageNumber, searchText);
            }
        });

        mRecyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                // Increments before the request, so the reply lands in showSchoolList with
                // pageNumber above 1 and is appended.
                pageNumber++;
                presenter.getSchoolList(pageNumber, searchText);
            }
        });
        // First load uses page 1 and a null search text.
        presenter.getSchoolList(pageNumber, searchText);
    }

    @OnClick({R.id.iv_menu})
    public void onViewClicked(View view) {
        ActivityNavigator.startSchoolSearch(context, "middle");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, whatever the request code. It clears the search and
        // reloads page 1.
        if (resultCode == Activity.RESULT_OK) {
            searchText = "";
            pageNumber = 1;
            presenter.getSchoolList(pageNumber, searchText);
        }
    }

    @Override
    public void showSchoolList(List<SchoolListModel> list, int hasMore) {
        // A first-page reply ends the refresh spinner and replaces the old rows. For example, with
        // three rows shown, a page-1 reply of two rows leaves two rows.
        if (pageNumber == 1) {
            mRecyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty view depends on the total row count, not on the size of this page.
        adapter.showEmptyView(adapter.getData().size() == 0);
        // A hasMore of 0 stops load-more, and any other value re-enables it.
        if (hasMore == 0) {
            mRecyclerView.stopLoadMore();
        } else {
            mRecyclerView.startLoadMore();
        }
    }
}
