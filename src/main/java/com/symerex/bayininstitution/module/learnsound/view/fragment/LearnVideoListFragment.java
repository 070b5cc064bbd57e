/*
 * Lists a school's courses page by page in a refreshable list and acts as the view that a
 * CourseListPresenter reports back to. Pull-to-refresh resets the page counter to 1 and load-more
 * increments it. Each request sends that page together with school.id. The callbacks read the
 * shared page field to decide whether to replace the list or append to it. A failed request for a
 * later page undoes the increment, so the same page is asked for next time.
 */
package com.symerex.bayininstitution.module.learnsound.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.course.model.CourserListModel;
import com.symerex.bayininstitution.module.learnsound.view.adapter.LearnCourseListAdapter;
import com.symerex.bayininstitution.module.musical.presenter.CourseListPresenter;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

import java.util.List;

public class LearnVideoListFragment extends LazyFragment implements CourseListPresenter.CourseListView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /**
     * Number of the page most recently requested, starting at 1; onCourseListLoaded and
     * onLoadError both read it to tell which request they answer.
     */
    int page = 1;
    private CourseListPresenter presenter;
    private LearnCourseListAdapter adapter;

    private SchoolListModel school;

    public LearnVideoListFragment() {
    }

    /**
     * The school is kept in the arguments too, for a rebuilt fragment. Every list request sends
     * school.id.
     */
    @SuppressLint("ValidFragment")
    public LearnVideoListFragment(SchoolListModel school) {
        this.school = school;
        Bundle args = new Bundle();
        args.putSerializable("school", school);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_video_list, container, false);
        ButterKnife.bind(this, view);
        if (school == null) { // rebuilt by the system through the no-argument constructor
            school = (SchoolListModel) getArguments().getSerializable("school");
        }
        // The presenter must exist before initList, which sends the first request.
        presenter = new CourseListPresenter(this);
        initList();
        return view;
    }

    private void initList() {
        adapter = new LearnCourseListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                presenter.getCourseList(page, school.id);
            }
        });
        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page++;
                presenter.getCourseList(page, school.id);
            }
        });
        // First load of page 1, sent directly without going through the refresh action.
        presenter.getCourseList(page, school.id);
    }

    @Override
    public void onCourseListLoaded(List<CourserListModel.Model> list, int hasNextPage) {
        // Page 1 replaces the list: the refresh spinner stops and old items are cleared before the
        // new ones are added. Later pages only append.
        if (page == 1) {
            recyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty view depends on everything in the adapter, not on this page alone, so an empty
        // later page keeps the earlier items on screen.
        if (adapter.getData().size() == 0) {
            adapter.showEmpty(true);
        } else {
            adapter.showEmpty(false);
        }
        // A hasNextPage of 0 ends load-more; any other value, such as 1, keeps it on so the next
        // page can be requested.
        if (hasNextPage == 0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }

    @Override
    public void onLoadError() {
        // A first-page failure stops the refresh spinner. A later page is rolled back and
        // load-more asks for it again.
        if (page == 1) {
            recyclerView.stopRefreshing();
        } else {
            page--;
            recyclerView.startLoadMore();
        }
    }
}
