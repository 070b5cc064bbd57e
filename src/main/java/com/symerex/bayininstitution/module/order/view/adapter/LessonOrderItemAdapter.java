/*
 * Binds lesson orders into rows showing order number, status label, title, buyer name and phone,
 * price and pay time, and opens the order's detail screen on tap. Empty mode overrides the list
 * completely: the count becomes 1, the view type switches to the empty layout and binding returns
 * early, so orders is not read at all. setEmptyMode refreshes the adapter itself, because it
 * changes both the count and the view type.
 */
package com.symerex.bayininstitution.module.order.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.index.model.LessonOrderModel;

import java.util.List;

/**
 * The institution's lesson orders. The list belongs to the caller, which notifies after changing
 * it; in empty mode a single empty row is shown instead.
 */
public class LessonOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LessonOrderModel> orders;
    /**
     * While true, getItemCount, getItemViewType and onBindViewHolder all ignore orders.
     */
    private boolean emptyMode;

    public LessonOrderItemAdapter(Context context, List<LessonOrderModel> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setEmptyMode(boolean emptyMode) {
        this.emptyMode = emptyMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emptyMode ? 1 : orders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1008 = empty view
        return emptyMode ? 1008 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1008 is returned only in empty mode, so every real order row gets the order layout.
        int layout = viewType == 1008 ? R.layout.view_list_empty : R.layout.lesson_order_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (emptyMode) {
            // The empty row has nothing to bind, and orders may be empty here, where get(position)
            // would throw.
            return;
        }
        final LessonOrderModel order = orders.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_order_no)).setText(order.o_order_no);
        ((TextView) v.findViewById(R.id.tv_status)).setText(statusText(order.o_order_status));
        ((TextView) v.findViewById(R.id.tv_title)).setText(order.ol_title);
        ((TextView) v.findViewById(R.id.tv_name)).setText(order.ols_title + "  " + order.ols_telephone);
        ((TextView) v.findViewById(R.id.tv_price)).setText("¥" + order.o_total_price);
        TextView tvTime = v.findViewById(R.id.tv_time);
        // Cleared first because holders are recycled; without it, an order with no pay time would
        // keep the previous row's time.
        tvTime.setText("");
        if (StringUtils.isNotEmpty(order.o_pay_time)) {
            try {
                // A numeric pay time is formatted as a date; text that is not a long falls into
                // the catch and is shown as it came.
                tvTime.setText(DateUtils.formatDateTime(Long.parseLong(order.o_pay_time)));
            } catch (NumberFormatException e) {
                tvTime.setText(order.o_pay_time);
            }
        }
        // The listener is set again on every bind and captures this row's order, so a recycled
        // view opens the order it now shows.
        v.setOnClickListener(view -> ActivityNavigator.startLessonOrderDetails(context, order.o_order_id));
    }

    /**
     * Maps the numeric status codes to labels, for example "40" to 已付款; null and unknown codes
     * give an empty string, so the status view is blank.
     */
    private static String statusText(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "10":
                return "待消费";
            case "20":
                return "待使用";
            case "30":
                return "进行中";
            case "40":
                return "已付款";
            case "50":
                return "已退课";
            case "60":
                return "已结束";
            default:
                return "";
        }
    }
}
