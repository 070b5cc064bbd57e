package com.symerex.bayininstitution.module.teacher.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.teacher.bean.TeacherResume;
import com.symerex.bayininstitution.module.teacher.presenter.TeacherListPresenter;
import com.symerex.bayininstitution.module.teacher.view.adapter.RecruitmentAdapter;

import java.util.List;

public class RecruitmentInformationActivity extends BaseActivity implements TeacherListPresenter.TeacherListView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    private RecruitmentAdapter recruitmentAdapter;
    private int pageIndex = 1;
    private TeacherListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_information);
        ButterKnife.bind(this);
        setTitleBar("招聘信息");
        presenter = new TeacherListPresenter(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen. It starts again from page 1, as
        // a refresh does, so the list is replaced rather than appended to.
        pageIndex = 1;
        presenter.loadPage(pageIndex);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recruitmentAdapter = new RecruitmentAdapter(this);
        recyclerView.setAdapter(recruitmentAdapter);
        //刷新事件
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                // Resetting to 1 makes onDataLoaded clear the adapter before adding, so a refresh
                // replaces the list instead of appending.
                pageIndex = 1;
                presenter.loadPage(pageIndex);
            }
        });
        //加载更多
        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                // Incremented before the request, so onDataLoaded already sees the new page number
                // and appends rather than clears.
                pageIndex++;
                presenter.loadPage(pageIndex);
            }
        });
    }


    @Override
    public void onDataLoaded(List<TeacherResume> list, int more) {
        // Only the first page stops the refresh spinner and drops old rows. Later pages are
        // appended to the existing rows.
        if (pageIndex == 1) {
            recyclerView.stopRefreshing();
            recruitmentAdapter.clear();
        }
        recruitmentAdapter.addAll(list);
        // The empty view depends on the accumulated row count, not on this page alone. An empty
        // later page never shows it.
        if (recruitmentAdapter.getData().size() == 0) {
            recruitmentAdapter.setShowEmptyView(true);
        } else {
            recruitmentAdapter.setShowEmptyView(false);
        }
        // more 0 means no further pages and disables load-more. Any other value re-enables
        // it.
        if (more == 0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }

    @Override
    public void onLoadFailed() {
        // A failed first page ends the spinner; a failed later page is asked for again by the next
        // load-more.
        if (pageIndex == 1) {
            recyclerView.stopRefreshing();
        } else {
            pageIndex--;
            recyclerView.startLoadMore();
        }
    }
}
