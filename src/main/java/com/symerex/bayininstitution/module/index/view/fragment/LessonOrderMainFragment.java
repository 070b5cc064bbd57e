/*
 * Shows order statistics in a collapsing header, above a paged list of lesson orders. On resume,
 * if the session has a non-empty token, loadOrders asks one presenter for the counts and another
 * for page 1 of the list. Scrolling to the last item asks for further pages while the last
 * response said more exist. onOrderList replaces or appends rows in the orders list held by the
 * adapter, and onOrderNum writes each count to both the large and the small header.
 * onOffsetChanged fades the header backgrounds and shows or hides the compact toolbar as the app
 * bar collapses.
 */
package com.symerex.bayininstitution.module.index.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.index.model.LessonOrderListModel;
import com.symerex.bayininstitution.module.index.model.LessonOrderModel;
import com.symerex.bayininstitution.module.index.model.LessonOrderNumModel;
import com.symerex.bayininstitution.module.index.request.LessonOrderPresenter;
import com.symerex.bayininstitution.module.order.view.adapter.LessonOrderItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class LessonOrderMainFragment extends LazyFragment implements AppBarLayout.OnOffsetChangedListener,
        LessonOrderPresenter.OrderListView, LessonOrderPresenter.OrderNumView {

    @BindView(R.id.ll_day_sales_course)
    LinearLayout llDaySalesCourse;
    @BindView(R.id.ll_week_sales_course)
    LinearLayout llWeekSalesCourse;
    @BindView(R.id.ll_day_write_off)
    LinearLayout llDayWriteOff;
    @BindView(R.id.ll_week_write_off)
    LinearLayout llWeekWriteOff;
    @BindView(R.id.tv_day_sales)
    TextView     tvDaySales;
    @BindView(R.id.tv_day_write)
    TextView     tvDayWrite;
    @BindView(R.id.tv_week_sales)
    TextView     tvWeekSales;
    @BindView(R.id.tv_week_write)
    TextView     tvWeekWrite;

    @BindView(R.id.ll_day_sales_course_small)
    LinearLayout  llDaySalesCourseSmall;
    @BindView(R.id.ll_week_sales_course_small)
    LinearLayout  llWeekSalesCourseSmall;
    @BindView(R.id.ll_day_write_off_small)
    LinearLayout  llDayWriteOffSmall;
    @BindView(R.id.ll_week_write_off_small)
    LinearLayout  llWeekWriteOffSmall;
    @BindView(R.id.tv_sales_day)
    TextView      tvSalesDay;
    @BindView(R.id.tv_sales_week)
    TextView      tvSalesWeek;
    @BindView(R.id.tv_write_day)
    TextView      tvWriteDay;
    @BindView(R.id.tv_write_week)
    TextView      tvWriteWeek;
    @BindView(R.id.tv_order_num_all)
    TextView      tvOrderNumAll;
    @BindView(R.id.bg_content)
    View          bgContent;
    @BindView(R.id.bg_toolbar_close)
    View          bgToolbarClose;
    @BindView(R.id.app_bar)
    AppBarLayout  appBar;
    @BindView(R.id.include_toolbar_close)
    View          include_toolbar_close;
    @BindView(R.id.toolbar)
    Toolbar       toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView            recyclerView;
    private LessonOrderPresenter orderListPresenter;
    private LessonOrderPresenter orderNumPresenter;
    /**
     * Set from each list response. Stays false until the first response, so no extra page is
     * requested before then.
     */
    private boolean              hasMore;
    private LessonOrderItemAdapter adapter;

    /**
     * Passed to the adapter in initRecyclerView. onOrderList changes this list in place and then
     * calls notifyDataSetChanged.
     */
    List<LessonOrderModel> orders = new ArrayList<>();

    /**
     * Shared by loadOrders, the scroll listener and onOrderList. onOrderList uses it to decide
     * whether to clear the list before adding rows.
     */
    public int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_order, container, false);
        ButterKnife.bind(this, view);

        initRecyclerView();
        return view;
    }

    /**
     * The presenters are created lazily, so repeated resumes reuse them. The counts request and
     * the page-1 list request are sent separately, and each reply arrives in its own callback.
     */
    public void loadOrders() {
        if (orderListPresenter == null) {
            orderListPresenter = new LessonOrderPresenter(this::onOrderList);
        }
        if (orderNumPresenter == null) {
            orderNumPresenter = new LessonOrderPresenter(this::onOrderNum);
        }

        orderNumPresenter.loadOrderNum();

        // page is reset before the request so that onOrderList clears the old rows when page 1
        // comes back.
        page = 1;
        orderListPresenter.loadOrderList(page, "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a non-empty token, nothing is requested, and the list keeps its current rows or
        // empty mode.
        if (StringUtils.isNotEmpty(UserSession.getInstance().getValidToken())) {
            loadOrders();
        }
    }

    /**
     * The large and small versions of each tile lead to the same screen. Day tiles pass "1" and
     * week tiles pass "2", for both sales courses and write-offs.
     */
    @OnClick({R.id.ll_day_sales_course, R.id.ll_week_sales_course, R.id.ll_day_write_off, R.id.ll_week_write_off, R.id.ll_day_sales_course_small, R.id.ll_week_sales_course_small, R.id.ll_day_write_off_small, R.id.ll_week_write_off_small})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ll_day_sales_course:
            case R.id.ll_day_sales_course_small:
                ActivityNavigator.startSalesCourse(getActivity(), "1");
                break;
            case R.id.ll_week_sales_course:
            case R.id.ll_week_sales_course_small:
                ActivityNavigator.startSalesCourse(getActivity(), "2");
                break;
            case R.id.ll_day_write_off:
            case R.id.ll_day_write_off_small:
                ActivityNavigator.startWriteOff(getActivity(), "1");
                break;
            case R.id.ll_week_write_off:
            case R.id.ll_week_write_off_small:
                ActivityNavigator.startWriteOff(getActivity(), "2");
                break;
        }
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LessonOrderItemAdapter(getActivity(), orders);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Item counts come from the adapter, so they include any row the adapter adds in
                // empty mode.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                int visibleCount = recyclerView.getChildCount();
                // Load the next page once scrolling stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePos == (itemCount - 1) && visibleCount > 0) {
                    if (hasMore) {
                        page = page + 1;
                        orderListPresenter.loadOrderList(page, "0");
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts in empty mode until the first list response sets it from the size of orders.
        adapter.setEmptyMode(true);
        appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero or negative while collapsing, so its absolute value measures how
        // far the bar has collapsed.
        int cal = Math.abs(verticalOffset);
        int range = appBarLayout.getTotalScrollRange();

        // Below half the scroll range, the compact toolbar and its cover stay hidden. Past half,
        // both are shown, and the cover's white fades out as the bar collapses further.
        if (cal <= range / 2) {
            include_toolbar_close.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        } else {
            include_toolbar_close.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.VISIBLE);

            // Example: range 200 and cal 150 give (200-150)/(200/2)*255 = 127.5, so alpha 127. At
            // cal 200 the alpha is 0. range/2 is integer division before it is converted to float.
            bgToolbarClose.setBackgroundColor(Color.argb((int) (((float) (range - cal) / (float) (range / 2) * 255.0f)), 255, 255, 255));
        }

        //alpha的值随着cal和range的比值来变化
        int alpha = (int) ((cal / (float) range) * 255);

        // Example: range 200 and cal 150 give 150/200*255 = 191.25, so the content background gets
        // alpha 191. It becomes fully opaque white when the bar is fully collapsed.
        bgContent.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }

    @Override
    public void onOrderNum(LessonOrderNumModel model) {
        // Each count goes to two TextViews, one in the expanded header and one in the small
        // header. A null or empty value shows "0" in both.
        if (StringUtils.isNotEmpty(model.order_total_today)) {
            tvSalesDay.setText(model.order_total_today);
            tvDaySales.setText(model.order_total_today);
        } else {
            tvSalesDay.setText("0");
            tvDaySales.setText("0");
        }

        if (StringUtils.isNotEmpty(model.verify_total_today)) {
            tvDayWrite.setText(model.verify_total_today);
            tvWriteDay.setText(model.verify_total_today);
        } else {
            tvDayWrite.setText("0");
            tvWriteDay.setText("0");
        }

        if (StringUtils.isNotEmpty(model.verify_total_lastweek)) {
            tvWeekWrite.setText(model.verify_total_lastweek);
            tvWriteWeek.setText(model.verify_total_lastweek);
        } else {
            tvWeekWrite.setText("0");
            tvWriteWeek.setText("0");
        }

        if (StringUtils.isNotEmpty(model.order_total_lastweek)) {
            tvSalesWeek.setText(model.order_total_lastweek);
            tvWeekSales.setText(model.order_total_lastweek);
        } else {
            tvSalesWeek.setText("0");
            tvWeekSales.setText("0");
        }

        // Only the total is shown in a sentence. A missing value puts "0" in the same sentence.
        if (StringUtils.isNotEmpty(model.order_total)) {
            tvOrderNumAll.setText("共计 " + model.order_total + " 条订单记录");
        } else {
            tvOrderNumAll.setText("共计 " + "0" + " 条订单记录");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOrderList(LessonOrderListModel model, int moreFlag) {
        // Any moreFlag other than 1 stops the scroll listener from asking for more pages.
        hasMore = moreFlag == 1;

        // Page 1 replaces the rows and later pages are appended. This works only because
        // loadOrders and the scroll listener set page before each request.
        if (page == 1) {
            orders.clear();
        }

        orders.addAll(model.data);
        // The empty state is decided by the combined list after adding, not by the size of this
        // response alone.
        if (orders.size() == 0) {
            adapter.setEmptyMode(true);
        } else {
            adapter.setEmptyMode(false);
        }
        adapter.notifyDataSetChanged();
    }
}
