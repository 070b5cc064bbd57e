/*
 * Shows online courses in a list that pages forward on scroll and restarts from the first page on
 * pull-to-refresh. The page counter is shared by both actions and the presenter callbacks: the
 * actions set it before asking the presenter, and the callbacks read it to tell a fresh first
 * page, which replaces the list, from a later page, which appends. Failures undo the increment so
 * the same page is asked for again.
 */
package com.symerex.bayininstitution.module.course.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.course.model.CourserListModel;
import com.symerex.bayininstitution.module.course.view.adapter.CourseListAdapter;
import com.symerex.bayininstitution.module.musical.presenter.CourseListPresenter;

import java.util.List;

public class CourseNewListActivity extends BaseActivity implements CourseListPresenter.CourseListView {


    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /**
     * Page most recently requested, starting at 1; refresh resets it and load-more advances it
     * before each request.
     */
    int page = 1;

    private CourseListPresenter presenter;
    private CourseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_musical_video);
        ButterKnife.bind(this);

        setTitleBar("在线课程");
        presenter = new CourseListPresenter(this);
        presenter.loadCourseList(page);
        initViews();
    }

    private void initViews() {
        adapter = new CourseListAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                presenter.loadCourseList(page);
            }
        });
        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page++;
                presenter.loadCourseList(page);
            }
        });
    }

    @Override
    public void onCourseListLoaded(List<CourserListModel.Model> courses, int hasMore) {
        // A first page replaces the list and ends the refresh spinner; later pages append, so
        // after page 3 the adapter holds pages 1 through 3.
        if (page == 1) {
            recyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(courses);
        if (adapter.getData().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }

        // A hasMore of 0 turns off the load-more footer; any other value keeps it asking for the
        // next page.
        if (hasMore == 0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }

    @Override
    public void onLoadError() {
        // Only a first-page load has a refresh spinner to dismiss. A failed load-more goes back to
        // the page shown and lets the footer ask for the next one again.
        if (page == 1) {
            recyclerView.stopRefreshing();
        } else {
            page--;
            recyclerView.startLoadMore();
        }
    }
}
