/*
 * Lets the user pick a date, shows the bookable times returned for it, and forwards the chosen
 * time to a confirmation screen. onCreate reads the course, teacher and order ids from the intent,
 * binds the views and wires the title's menu action to submitSubscribe. initCurrentDate then
 * requests today's times and requests them again for each date the calendar selects. showTimes,
 * the TimeSubscribeView callback, fills the grid, and tapping a time stores it in selectedTime,
 * which submitSubscribe requires.
 */
package com.symerex.bayininstitution.module.curriculum.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.NoScrollGridView;
import com.symerex.bayininstitution.module.curriculum.model.CourseTimesModel;
import com.symerex.bayininstitution.module.curriculum.presenter.TeacherSubscribePresenter;
import com.symerex.bayininstitution.module.curriculum.presenter.view.TimeSubscribeView;
import com.symerex.bayininstitution.module.curriculum.view.adapter.TimeAdapter;

public class TimeSubscribeActivity extends BaseActivity implements TimeSubscribeView {

    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.iv_timepicker_back)
    ImageView ivTimepickerBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_timepicker_next)
    ImageView ivTimepickerNext;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.gridview_am)
    NoScrollGridView gridviewAm;
    @BindView(R.id.linearView)
    LinearLayout linearView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    private TeacherSubscribePresenter presenter;
    /**
     * Created on the first showTimes call and reused for later dates; only its times and listener
     * are replaced.
     */
    private TimeAdapter timeAdapter;
    private String courseId;
    private String teacherId;
    /**
     * Null until a time in the grid is tapped; submitSubscribe refuses to continue while it is
     * null or empty.
     */
    private String selectedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_subscribe);
        // Binding has to happen before initCurrentDate, which reads calendarView and writes tvTime
        // and tvTimeAll; without it those fields are still null.
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("id");
        teacherId = getIntent().getStringExtra("teacher_id");
        // The presenter must exist before initCurrentDate, whose first step is a getTeacherTimes
        // request for today.
        presenter = new TeacherSubscribePresenter(this);
        // Read once here and captured by the menu lambda, so every submit passes the same order
        // id, which is null when the intent has no such extra.
        String orderId = getIntent().getStringExtra("order_id");
        setTitleWithMenuColor("时间预约", "确定预约", getResources().getColor(R.color.black40), view -> {
            submitSubscribe(orderId, view);
        });
        initView();
        initCurrentDate();
    }

    /**
     * Guard for the menu action: with no stored time it shows a toast and stays on this screen;
     * otherwise it opens the confirmation screen with the course, teacher, time and order ids.
     */
    private void submitSubscribe(String orderId, View view) {
        if (StringUtils.isEmpty(selectedTime)) {
            ToastUtils.show("请填写预约时间哦～");
            return;
        }
        ActivityNavigator.startTeacherTimeConfirm(TimeSubscribeActivity.this, courseId, teacherId, selectedTime, orderId);
    }

    private void initCurrentDate() {
        // The header shows only the year and month, while tvTimeAll shows the full date of the
        // current day.
        tvTime.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        tvTimeAll.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        // Date is requested as yyyy-MM-dd with zero-padded month and day
        String selectYear = String.valueOf(calendarView.getCurYear());
        String selectMonth = String.valueOf(calendarView.getCurMonth());
        // Example: month 3 and day 7 become "03" and "07", while month 11 and day 25 are used as
        // they are.
        if (calendarView.getCurMonth() < 10) {
            selectMonth = "0" + calendarView.getCurMonth();
        }
        String selectDate = String.valueOf(calendarView.getCurDay());
        if (calendarView.getCurDay() < 10) {
            selectDate = "0" + calendarView.getCurDay();
        }
        presenter.getTeacherTimes(courseId, teacherId, selectYear + "-" + selectMonth + "-" + selectDate);

        // Each selected date updates both labels and requests that day's times in the same
        // zero-padded form. isClick is ignored, so a selection that did not come from a tap
        // triggers a request too.
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                tvTimeAll.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                tvTime.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                String selectYear = String.valueOf(calendar.getYear());
                String selectMonth = calendar.getMonth() + "";
                if (calendar.getMonth() < 10) {
                    selectMonth = "0" + calendar.getMonth();
                }
                String selectDate = String.valueOf(calendar.getDay());
                if (calendar.getDay() < 10) {
                    selectDate = "0" + calendar.getDay();
                }
                presenter.getTeacherTimes(courseId, teacherId, selectYear + "-" + selectMonth + "-" + selectDate);
            }

            // A date outside the calendar's range changes nothing and requests nothing.
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });
    }

    private void initView() {

    }

    /**
     * Both arrows share this handler and are told apart by view id; each moves the calendar one
     * page back or forward with animation.
     */
    @OnClick({R.id.iv_timepicker_back, R.id.iv_timepicker_next})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_timepicker_back:
                calendarView.scrollToPre(true);
                break;
            case R.id.iv_timepicker_next:
                calendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    public void showTimes(CourseTimesModel model) {
        // One adapter is reused across dates, but its select listener is set again on every call.
        if (timeAdapter == null) {
            timeAdapter = new TimeAdapter(TimeSubscribeActivity.this);
        }
        timeAdapter.setTimes(model.times);
        timeAdapter.setOnTimeSelectListener(new TimeAdapter.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                setSelectedTime(time);
            }
        });
        // Setting the adapter again on every call makes the grid redraw with the new times.
        gridviewAm.setAdapter(timeAdapter);
    }

    private void setSelectedTime(String time) {
        selectedTime = time;
    }
}
