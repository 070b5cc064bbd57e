package com.symerex.bayininstitution.module.index.view.fragment;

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
import com.symerex.bayininstitution.module.index.request.AttentionPresenter;
import com.symerex.bayininstitution.module.index.view.adapter.StockItemAdapter;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;
import com.symerex.bayininstitution.module.school.presenter.CoursePresenter;

import java.util.List;

/**
 * Course list with on-sale toggles. Refresh and load-more share one page counter, and
 * showCourses reads it to decide whether to replace or append rows.
 */
public class InStockFragment extends LazyFragment implements AttentionPresenter.AttentionView, CoursePresenter.CurriculumView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;

    View rootView;

    StockItemAdapter adapter;

    private CoursePresenter coursePresenter;

    private AttentionPresenter stockPresenter;

    /**
     * Position of the last tapped row. onLessonUsedChanged refreshes only this row, so it must be
     * set before setLessonUsed is called.
     */
    private int selectedPosition;

    /**
     * Page of the last request. It must be updated before each loadCourses call because
     * showCourses checks it when the response arrives.
     */
    int page = 1;

    private String courseKey;

    public InStockFragment() {

    }

    /**
     * courseKey is kept in the arguments too, for a fragment the system rebuilds through the
     * no-argument constructor. Every loadCourses call passes it on as is.
     */
    @SuppressLint("ValidFragment")
    public InStockFragment(String courseKey) {
        this.courseKey = courseKey;
        Bundle args = new Bundle();
        args.putString("courseKey", courseKey);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once, so initViews and its presenters and listeners run
        // only once per instance.
        if (rootView == null) {
            courseKey = getArguments().getString("courseKey");
            rootView = inflater.inflate(R.layout.fragment_in_stock, null);
            ButterKnife.bind(this, rootView);
            initViews();
        }

        // The cached view is reused, so detach it from its previous parent first
        ViewGroup vp = (ViewGroup) rootView.getParent();
        if (vp != null) {
            vp.removeView(rootView);
        }

        return rootView;
    }

    private void initViews() {
        coursePresenter = new CoursePresenter(this);
        stockPresenter = new AttentionPresenter(this);

        adapter = new StockItemAdapter(getActivity());
        adapter.setListener((int position, String courseId, String used) -> {
            selectedPosition = position;
            stockPresenter.setLessonUsed(courseId, used);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                coursePresenter.loadCourses(courseKey, page);
            }
        });
        mRecyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = page + 1;
                coursePresenter.loadCourses(courseKey, page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        coursePresenter.loadCourses(courseKey, page);
    }

    @Override
    public void showCourses(List<SchoolCourseListModel> list, int moreFlag) {
        // A page 1 response is a refresh: end the spinner and drop the old rows before adding the
        // new ones.
        if (page == 1) {
            mRecyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(list);
        // The empty view depends on the total row count after merging, not on the size of this
        // page.
        if (adapter.getData().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // A moreFlag of 0 ends paging. Any other value lets load-more fire again.
        if (moreFlag == 0) {
            mRecyclerView.stopLoadMore();
        } else {
            mRecyclerView.startLoadMore();
        }
    }

    @Override
    public void onCoursesFailed() {
        // A failed refresh stops its spinner; a failed later page is asked for again by the next
        // load-more.
        if (page == 1) {
            mRecyclerView.stopRefreshing();
        } else {
            page--;
            mRecyclerView.startLoadMore();
        }
    }

    @Override
    public void onLessonUsedChanged() {
        adapter.notifyItemChanged(selectedPosition);
        if (adapter.getData().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
    }
}
