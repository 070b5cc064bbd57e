/*
 * Connects TimeSubscribeActivity's bound fields and its onClicks handler to the inflated layout,
 * then undoes that in unbind. The constructor assigns the fields from source in order. The two
 * arrow images also get click listeners and are remembered in backView and nextView. unbind may
 * run only once: it clears target first, nulls every field and detaches both listeners.
 */
package com.symerex.bayininstitution.module.curriculum.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.NoScrollGridView;

/**
 * Binds the activity's views and the click handler of both arrows. Each lookup throws if its id
 * is missing from the layout or has another type, so that failure happens at bind time.
 */
public class TimeSubscribeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind call is detected.
     */
    private TimeSubscribeActivity target;

    private View backView;

    /**
     * Same role as backView, for the forward arrow.
     */
    private View nextView;

    public TimeSubscribeActivity_ViewBinding(final TimeSubscribeActivity target, View source) {
        this.target = target;

        View view;
        target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_timepicker_back, "field 'ivTimepickerBack' and method 'onClicks'");
        target.ivTimepickerBack = Utils.castView(view, R.id.iv_timepicker_back, "field 'ivTimepickerBack'", ImageView.class);
        // Kept only so unbind can detach the click listener.
        backView = view;
        // The debouncing listener passes the click to onClicks, which tells the two arrows apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_timepicker_next, "field 'ivTimepickerNext' and method 'onClicks'");
        target.ivTimepickerNext = Utils.castView(view, R.id.iv_timepicker_next, "field 'ivTimepickerNext'", ImageView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.gridviewAm = Utils.findRequiredViewAsType(source, R.id.gridview_am, "field 'gridviewAm'", NoScrollGridView.class);
        target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    }

    @Override
    public void unbind() {
        TimeSubscribeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity no longer holds the views.
        target.tvTimeAll = null;
        target.ivTimepickerBack = null;
        target.tvTime = null;
        target.ivTimepickerNext = null;
        target.calendarView = null;
        target.gridviewAm = null;
        target.linearView = null;
        target.calendarLayout = null;

        // Clearing the listeners drops their reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
