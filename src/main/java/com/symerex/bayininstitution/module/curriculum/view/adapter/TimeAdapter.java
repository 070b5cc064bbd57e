/*
 * Keeps one day's slots and the index of the tapped slot, and draws each slot as a start-end label
 * coloured by whether it is selected or booked. setTimes swaps the slots and clears the selection.
 * A tap on a free slot stores its position, redraws the grid and reports its time_id. The
 * selection is a position, so it only has meaning for the list it was made on.
 */
package com.symerex.bayininstitution.module.curriculum.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.curriculum.model.CourseTimesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of one day's time slots. A booked slot is greyed out and cannot be tapped; tapping a free
 * slot highlights it and hands its time_id to the listener.
 */
public class TimeAdapter extends BaseAdapter {
    private Context context;
    private List<CourseTimesModel.Time> times = new ArrayList<>();
    /**
     * Position of the highlighted slot, or -1 when none is selected.
     */
    private int selected = -1;
    private OnTimeSelectListener listener;

    public TimeAdapter(Context context) {
        this.context = context;
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String time);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A new day's slots drop the highlight of the previous day.
     */
    public void setTimes(List<CourseTimesModel.Time> times) {
        this.times = times == null ? new ArrayList<>() : times;
        selected = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return times.size();
    }

    @Override
    public Object getItem(int position) {
        return times.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; slots carry no stable id here.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_curriculum_time, parent, false);
        }
        TextView tvTime = convertView.findViewById(R.id.tv_time);
        final CourseTimesModel.Time time = times.get(position);
        tvTime.setText(hourMinute(time.start_time) + "-" + hourMinute(time.end_time));
        // Only the string "1" marks a slot booked; null or any other value leaves it free.
        boolean booked = "1".equals(time.is_appointment);
        // A disabled view does not run its click listener, so a booked slot can never become
        // selected.
        tvTime.setEnabled(!booked);
        if (position == selected) {
            tvTime.setTextColor(context.getResources().getColor(R.color.white));
            tvTime.setBackgroundResource(R.color.colorTheme);
        } else {
            tvTime.setTextColor(context.getResources().getColor(booked ? R.color.black25 : R.color.textGray));
            tvTime.setBackgroundResource(R.color.c_FAFCFD);
        }
        tvTime.setOnClickListener(v -> {
            selected = position;
            // Redraws every cell, which clears the highlight from the previously selected slot.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onTimeSelected(time.time_id);
            }
        });
        return convertView;
    }

    /**
     * "2024-03-01 15:00:00" gives "15:00".
     */
    private String hourMinute(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        // For a value in the form yyyy-MM-dd HH:mm:ss the space is at index 10, so characters 11
        // to 15 are kept. The min stops a shorter tail from overrunning: "x 9:5" gives
        // substring(2, 5), which is "9:5". Text with no space is returned unchanged.
        int i = dateTime.indexOf(' ');
        return i < 0 ? dateTime : dateTime.substring(i + 1, Math.min(dateTime.length(), i + 6));
    }
}
