/*
 * Lists one school's courses page by page. initRecycler creates the adapter, wires the refresh and
 * load-more actions to the presenter and asks for page 1. The presenter answers through
 * showCourses or onCoursesFailed. pageIndex is shared between them: each action sets it before its
 * request, and each callback reads it to tell the first page from later ones.
 */
package com.symerex.bayininstitution.module.school.view.fragment;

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
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;
import com.symerex.bayininstitution.module.school.presenter.CoursePresenter;
import com.symerex.bayininstitution.module.school.view.adapter.SchoolCourseAdapter;

import java.util.List;

/**
 * Paged course list for one school, with pull-to-refresh and load-more.
 */
public class SchoolCurriculumFragment extends LazyFragment implements CoursePresenter.CurriculumView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    private SchoolCourseAdapter adapter;
    /**
     * The page last requested, starting at 1; the callbacks compare it with 1 to choose between
     * replacing the list and appending to it.
     */
    int pageIndex = 1;
    private CoursePresenter presenter;
    private int schoolId;

    /**
     * Only this constructor sets schoolId; it keeps it in the arguments, from which onCreate
     * takes it back when the system rebuilds the fragment through the no-argument one.
     */
    @SuppressLint("ValidFragment")
    public SchoolCurriculumFragment(int schoolId) {
        this.schoolId = schoolId;
        Bundle args = new Bundle();
        // The key must match the one onCreate reads back.
        args.putInt("categoryId", schoolId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero means the constructor did not run, as when the system rebuilds the fragment.
        if (schoolId == 0 && getArguments() != null) {
            schoolId = getArguments().getInt("categoryId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_school_curriculum, container, false);
        // Must come before initRecycler, which uses the bound recyclerView.
        ButterKnife.bind(this, mView);
        initRecycler();
        initPlaceholder();
        return mView;
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SchoolCourseAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                // Going back to page 1 makes showCourses clear the old rows before adding new
                // ones.
                pageIndex = 1;
                presenter.loadCourses(schoolId, pageIndex);
            }
        });
        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                pageIndex++;
                presenter.loadCourses(schoolId, pageIndex);
            }
        });
        // Created before the first request; the two actions above use it only when they are
        // triggered later.
        presenter = new CoursePresenter(this);
        presenter.loadCourses(schoolId, pageIndex);
    }

    private void initPlaceholder() {
    }

    public SchoolCurriculumFragment() {
    }

    @Override
    public void showCourses(List<SchoolCourseListModel> list, int hasMore) {
        // A first page stops the refresh spinner and drops the old items before the new ones are
        // added.
        if (pageIndex == 1) {
            recyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(list);
        // Decided on the whole list, not just this page: page 1 with 0 items sets empty, while an
        // empty page 3 after 20 items does not.
        if (adapter.getData().size() == 0) {
            adapter.setEmpty(true);
        } else {
            adapter.setEmpty(false);
        }
        // A zero hasMore turns load-more off, so no further page is requested.
        if (hasMore == 0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }

    @Override
    public void onCoursesFailed() {
        // A failed refresh stops its spinner; a failed later page is asked for again by the next
        // load-more.
        if (pageIndex == 1) {
            recyclerView.stopRefreshing();
        } else {
            // Example: page 3 fails, pageIndex goes back to 2, and the next load-more raises it to
            // 3 again.
            pageIndex--;
            recyclerView.startLoadMore();
        }
    }

}
