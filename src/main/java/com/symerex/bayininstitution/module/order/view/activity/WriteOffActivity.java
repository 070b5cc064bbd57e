/*
 * Shows a paged list of lesson verifications for the period given in the intent. Page 1 is
 * requested at start, and the next page is requested when a scroll comes to rest at the bottom.
 * The presenter answers through showVerifyList, which replaces or extends the records and
 * refreshes the inline adapter. hasMore also guards against repeat requests: the scroll listener
 * clears it before each request, and only the next response can set it again, so several idle
 * events at the bottom ask for a page only once.
 */
package com.symerex.bayininstitution.module.order.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.module.index.model.LessonVerifyListModel;
import com.symerex.bayininstitution.module.index.model.LessonVerifyModel;
import com.symerex.bayininstitution.module.index.request.LessonVerifyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 核销记录: the lessons the institution verified today ("timetype_id" "1") or in the last week ("2");
 * the next page loads when the list is scrolled to its end.
 */
public class WriteOffActivity extends BaseActivity implements LessonVerifyPresenter.LessonVerifyView {
    /**
     * Shared by the inline adapter, which reads it, and showVerifyList, which is the only place
     * that changes it.
     */
    List<LessonVerifyModel> records = new ArrayList<>();
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    LessonVerifyPresenter presenter = new LessonVerifyPresenter(this);
    String timetypeId;
    /**
     * Number of the last page requested; it is raised before each later request, so showVerifyList
     * can tell from it whether the response is the first page.
     */
    int page = 1;
    boolean hasMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson_record_list_act);
        timetypeId = getIntent().getStringExtra("timetype_id");
        // Any value other than "1", including a missing extra (null), gives the weekly title.
        setTitleBar("1".equals(timetypeId) ? "今日核销" : "本周核销");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return records.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.verify_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LessonVerifyModel r = records.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(r.ols_title + "  " + r.ol_title + "  第" + r.vl_times + "次");
                // A null or non-numeric time is shown as sent; only an all-digit string is parsed
                // and formatted, so Long.parseLong never sees letters or separators.
                String time = r.vl_verify_time == null || !r.vl_verify_time.matches("\\d+") ? r.vl_verify_time
                        : DateUtils.formatDateTime(Long.parseLong(r.vl_verify_time));
                ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText("核销时间：" + time);
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // canScrollVertically(1) is false once no content is left below, so a request goes
                // out only when the list rests at its end and the last response reported more
                // pages.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !rv.canScrollVertically(1)) {
                    hasMore = false;
                    presenter.loadVerifyList(++page, timetypeId);
                }
            }
        });
        presenter.loadVerifyList(page, timetypeId);
    }

    @Override
    public void showVerifyList(LessonVerifyListModel data, int hasMore) {
        // Only 1 means more pages follow; any other value stops further scroll-triggered loads.
        this.hasMore = hasMore == 1;
        // page 1 replaces the rows, and later pages append, so page 2's rows follow page 1's.
        if (page == 1) records.clear();
        records.addAll(data.data);
        adapter.notifyDataSetChanged();
    }
}
