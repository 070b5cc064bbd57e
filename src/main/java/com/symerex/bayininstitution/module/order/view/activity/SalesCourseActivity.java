/*
 * Lists lesson orders page by page. onCreate loads page 1 through LessonOrderPresenter, and a
 * scroll listener asks for the next page once the list stops at its bottom while more pages
 * remain. Results arrive in onOrderList, which replaces the list on page 1 and appends to it after
 * that. The adapter holds the same list object.
 */
package com.symerex.bayininstitution.module.order.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.module.index.model.LessonOrderListModel;
import com.symerex.bayininstitution.module.index.model.LessonOrderModel;
import com.symerex.bayininstitution.module.index.request.LessonOrderPresenter;
import com.symerex.bayininstitution.module.order.view.adapter.LessonOrderItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 售课记录: the institution's lesson orders sold today ("timetype_id" "1") or in the last week ("2");
 * the next page loads when the list is scrolled to its end.
 */
public class SalesCourseActivity extends BaseActivity implements LessonOrderPresenter.OrderListView {
    /**
     * Shared with the adapter, so changes here are what the adapter shows.
     */
    List<LessonOrderModel> orders = new ArrayList<>();
    LessonOrderItemAdapter adapter;
    LessonOrderPresenter presenter = new LessonOrderPresenter(this);
    String timetypeId;
    int page = 1;
    /**
     * Cleared before each next-page request, so repeated idle events cannot start a second load
     * until a response sets it again.
     */
    boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_record_list_act);
        timetypeId = getIntent().getStringExtra("timetype_id");
        // Any value other than "1" gets the weekly title.
        setTitleBar("1".equals(timetypeId) ? "今日售课" : "本周售课");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LessonOrderItemAdapter(this, orders);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // canScrollVertically(1) is false once the list cannot scroll further down,
                // meaning its end is on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !rv.canScrollVertically(1)) {
                    hasMore = false;
                    // The page is raised before the request, so onOrderList sees the new number;
                    // after page 1, the request is for page 2.
                    presenter.loadOrderList(++page, timetypeId);
                }
            }
        });
        presenter.loadOrderList(page, timetypeId);
    }

    @Override
    public void onOrderList(LessonOrderListModel data, int hasMore) {
        this.hasMore = hasMore == 1;
        // Only page 1 clears the list, so later pages append.
        if (page == 1) orders.clear();
        orders.addAll(data.data);
        // Empty mode is on only when no orders are left after the merge.
        adapter.setEmptyMode(orders.isEmpty());
    }
}
