/*
 * Shows paged school search results. onCreate asks the presenter for page 1, pull-to-refresh
 * resets to page 1, and load-more asks for the next page. The presenter answers through
 * showSchoolList. pageNumber is the only paging state, and showSchoolList reads it to tell a fresh
 * list from an appended page.
 */
package com.symerex.bayininstitution.module.school.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;
import com.symerex.bayininstitution.module.school.presenter.SchoolPresenter;
import com.symerex.bayininstitution.module.school.view.adapter.SchoolListAdapter;

import java.util.List;

/**
 * The schools whose title holds "searchText", paged; a row opens the school's detail.
 */
public class SchollListActivity extends BaseActivity implements SchoolPresenter.SchoolListView {

    private RefreshRecyclerView recyclerView;
    private SchoolListAdapter adapter;
    private SchoolPresenter presenter;
    private String searchText;
    /**
     * The page last asked for; it starts at 1 and grows by one per load-more.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_middle_list_act);
        setTitleBar("学府");
        searchText = getIntent().getStringExtra("searchText");
        presenter = new SchoolPresenter(this);
        // false makes rows open the school detail rather than the middle school one.
        adapter = new SchoolListAdapter(this, false);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(() -> {
            pageNumber = 1;
            presenter.getSchoolList(pageNumber, searchText);
        });
        recyclerView.setLoadMoreAction(() -> {
            pageNumber++;
            presenter.getSchoolList(pageNumber, searchText);
        });
        presenter.getSchoolList(pageNumber, searchText);
    }

    @Override
    public void showSchoolList(List<SchoolListModel> list, int hasMore) {
        // Only page 1 ends a refresh and replaces the rows; later pages append.
        if (pageNumber == 1) {
            recyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty placeholder shows only when no rows exist after the append, so an empty later
        // page keeps the earlier rows.
        adapter.showEmptyView(adapter.getData().size() == 0);
        // hasMore of 0 ends paging; any other value keeps load-more on.
        if (hasMore == 0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }
}
