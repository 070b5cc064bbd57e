/*
 * Shows a sign-in calendar for the current month and the month before it, marking each day the
 * server lists as signed. onCreateView binds the views and calls setupCalendar, which fixes the
 * date range, draws the month title and loads the current month. Each later month change redraws
 * the title, swaps which arrow shows and loads that month. loadSigns turns each record's add_time
 * into a CalendarDay through parseDate and adds one SignDayDecorator per day. The arrow taps page
 * the calendar, which in turn fires the month listener.
 */
package com.symerex.bayininstitution.module.index.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.module.user.model.SignModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SignDialog extends DialogFragment {

    Context context;


    @Override
    public void onAttach(Activity activity) {
        this.context = activity;
        super.onAttach(activity);
    }

    @BindView(R.id.calendarView)
    MaterialCalendarView calendarView;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.tv_month)
    TextView tvMonth;

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Inflate and set the layout for the dialog
        View v = inflater.inflate(R.layout.dialog_sign, (ViewGroup) window.findViewById(android.R.id.content), false);

        // Binding must come before setupCalendar, which uses every bound view; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setupCalendar();
        return v;
    }



    /***
     * 设置签到日历。
     */
    private void setupCalendar() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Captured once as the month shown when the dialog opens; the month listener compares
        // against it later.
        final CalendarDay currentDate = calendarView.getCurrentDate();
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_NONE);
        calendarView.setDateSelected(CalendarDay.today(), true);
        // The built-in top bar is hidden; tvMonth and the two arrow images take its place.
        calendarView.setTopbarVisible(false);

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // The title adds one to getMonth(), so a getMonth() of 2 shows as month 3.
                tvMonth.setText(date.getYear() + "年" + (date.getMonth() + 1) + "月" );
                // Only the month number is compared. On the opening month only the previous arrow
                // shows; on any other month only the next arrow shows, so within the two-month
                // range the user can step back once and forward once.
                if (currentDate.getMonth() == date.getMonth()){
                    ivPrevious.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.GONE);
                }else{
                    ivPrevious.setVisibility(View.GONE);
                    ivNext.setVisibility(View.VISIBLE);
                }
                // Each month change loads that month's records.
                loadSigns(date);
            }
        });

        // 限制可签到月份
        Calendar calendar = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        // The allowed range runs from day 1 at getMonth()-1 to the last day at getMonth().
        calendar.set(currentDate.getYear(),currentDate.getMonth()-1,1);
        max.set(currentDate.getYear(),currentDate.getMonth(),max.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The minimum and maximum are committed in one state edit, which bounds how far the
        // calendar can page.
        calendarView.state().edit()
                .setMinimumDate(calendar)
                .setMaximumDate(max)
                .commit();

        // The title for the opening month is set here; the month listener sets it for later
        // months.
        tvMonth.setText(currentDate.getYear() + "年" + (currentDate.getMonth() + 1) + "月" );
        loadSigns(currentDate);
    }

    private void loadSigns(CalendarDay date) {
        // getMonth() counts from 0, so one is added and single digits are padded: getMonth() 2
        // gives month 3 and the text year-03, the yyyy-MM form the request sends.
        int month = date.getMonth()+1;
        String sMonth = date.getYear()+"-"+(month<10?"0"+month:month);
        // 加载签到记录 yyyy-MM
        ApiClient.INSTANCE.getApiService().getSignList(UserSession.getInstance().getValidToken(),sMonth)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<List<SignModel>>() {
                    @Override
                    public void onSuccess(List<SignModel> data) {
                        // A null list draws nothing; an empty list adds no decorators.
                        if (data != null){
                            try {
                                List<SignDayDecorator> days = new ArrayList<>();
                                for (SignModel sm:data) {
                                    // One decorator per record, so two records on the same day add
                                    // two decorators for that day.
                                    days.add(new SignDayDecorator(parseDate(sm.add_time)));
                                }
                                // Decorators are added on top of earlier ones and never removed
                                // here, so marks from months already loaded remain;
                                // invalidateDecorators then redraws the days.
                                calendarView.addDecorators(days);
                                calendarView.invalidateDecorators();
                            } catch (ParseException e) {
                                // If any add_time fails to parse, none of this batch is added,
                                // since addDecorators comes after the loop.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String code, String error) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs first, then the bindings are cleared.
        super.onDestroyView();
        // unbinder comes from onCreateView, and this runs after super.onDestroyView().
        unbinder.unbind();
    }

    /**
     * Parsing and then formatting again puts the date in yyyy-MM-dd form, so the fixed offsets
     * 0-4, 5-7 and 8-10 hold year, month and day; text after the date is ignored by parse.
     * Example: a month part of 03 with day 05 yields CalendarDay month 2, day 5, since CalendarDay
     * counts months from 0. Text that does not begin with a date in this form throws
     * ParseException.
     */
    public static CalendarDay parseDate(String sign_date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String sd = formatter.format(formatter.parse(sign_date));
        String year = sd.substring(0, 4);
        String month = sd.substring(5, 7);
        String day = sd.substring(8, 10);
        return CalendarDay.from(Integer.valueOf(year),Integer.valueOf(month)-1,Integer.valueOf(day));
    }


    @OnClick({R.id.iv_next, R.id.iv_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // Paging changes the month, which fires the month listener to update the title,
                // the arrows and the records.
                calendarView.goToNext();
                break;
            case R.id.iv_previous:
                calendarView.goToPrevious();
                break;
        }
    }
}
