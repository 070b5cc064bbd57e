/*
 * Shows a paged, pull-to-refresh list of special courses for the school whose id arrives in the
 * intent extra "schoolId". SpecialCourseService loads each page, and onCoursesLoaded adds it to
 * the adapter, using the shared page field to decide whether to clear first. A
 * SpecialCourseClockEvent sets status 1 on the matching course that is already loaded.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.community.service.SpecialCourseService;
import com.symerex.bayininstitution.module.community.model.SpecialCourseClockEvent;
import com.symerex.bayininstitution.module.community.model.SpecialCourseModel;
import com.symerex.bayininstitution.module.community.view.adapter.SpecialCourseListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 特色课程列表
 */
public class SpecialCourseListActivity extends BaseActivity implements SpecialCourseService.SpecialCourseListener {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;

    /**
     * 1-based. Refresh sets it to 1, load-more increments it, and onCoursesLoaded treats 1 as a
     * fresh list.
     */
    int page = 1;
    SpecialCourseService coursePresenter;
    SpecialCourseListAdapter courseAdapter;

    /**
     * Passed unchanged to every page request. It is null if the intent carries no such extra.
     */
    String schoolId; // 学校ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specail_course_list_act);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        ButterKnife.bind(this);
        setTitleBar("特色课程");

        // Read before initViews, because initViews sends the first request with it.
        schoolId = getIntent().getStringExtra("schoolId");
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SpecialCourseClockEvent event) {
        // Events with an empty id are ignored. Only the first course whose id matches, ignoring
        // case, is updated.
        if (StringUtils.isNotEmpty(event.course_id)) {
            for (SpecialCourseModel bean : courseAdapter.getData()) {
                if (bean.course_id.equalsIgnoreCase(event.course_id)) {
                    // The model is changed in place, then the whole list is redrawn.
                    bean.status = 1;
                    courseAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }


    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        coursePresenter = new SpecialCourseService(this);
        courseAdapter = new SpecialCourseListAdapter(context);
        mRecyclerView.setAdapter(courseAdapter);
        mRecyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                coursePresenter.loadSpecialCourses(schoolId, page);
            }
        });
        mRecyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page++;
                coursePresenter.loadSpecialCourses(schoolId, page);
            }
        });

        // The first load runs after the adapter and the actions are in place, so its result has
        // somewhere to go.
        coursePresenter.loadSpecialCourses(schoolId, page);
    }

    @Override
    public void onCoursesLoaded(List<SpecialCourseModel> items) {
        // Any exception while applying the result is caught and printed. Whatever steps ran before
        // it stay applied.
        try {
            // Page 1 means the first load or a refresh, so the spinner stops and the old courses
            // are dropped.
            if (page == 1) {
                mRecyclerView.stopRefreshing();
                courseAdapter.clear();
            }
            courseAdapter.addAll(items);
            // One column while empty, a two-column grid once courses exist. The grid is set anew
            // only with page 1, so a later page keeps the list where it was.
            if (courseAdapter.getData().size() == 0) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                courseAdapter.setShowEmpty(true);
            } else {
                if (page == 1) {
                    mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                }
                courseAdapter.setShowEmpty(false);
            }
            // Load-more is re-enabled after every result, whatever the size of items.
            mRecyclerView.startLoadMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
