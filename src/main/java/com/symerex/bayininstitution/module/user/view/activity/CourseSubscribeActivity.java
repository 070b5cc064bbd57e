/*
 * Lists the appointments for one lesson and order, and opens the teacher booking screen with the
 * same two extras. The list is fetched on every resume, so a booking made there shows up on
 * return. The rows are display strings in a list shared with a stock ArrayAdapter.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.CourseSubModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程预约: the appointments made for the lesson "id" of the order "order_id", and a new one.
 */
public class CourseSubscribeActivity extends BaseActivity {

    List<String> rows = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_subscribe);
        setTitleBar("课程预约");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.lv_subscribe)).setAdapter(adapter);
        // Passes id and order_id on as strings, without parsing them.
        findViewById(R.id.tv_subscribe).setOnClickListener(v ->
                ActivityNavigator.startTeacherSubscribe(context, getIntent().getStringExtra("id"), getIntent().getStringExtra("order_id")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        int lessonId;
        try {
            // The id extra arrives as text, but getAppointmentIndex takes an int; for example,
            // "12" becomes 12.
            lessonId = Integer.parseInt(getIntent().getStringExtra("id"));
        } catch (NumberFormatException e) {
            // A non-numeric id skips the load and leaves the list as it was. A missing id also
            // ends up here, because Integer.parseInt(null) throws NumberFormatException.
            return;
        }
        ApiClient.INSTANCE.getApiService().getAppointmentIndex(lessonId, getIntent().getStringExtra("order_id"))
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<CourseSubModel>() {
                    @Override
                    public void onSuccess(CourseSubModel data) {
                        rows.clear();
                        for (CourseSubModel.Appointment a : data.appointments) {
                            // Each row reads 预约 followed by the appointment_id and create_time;
                            // for example, appointment 5 gives "预约 5  " followed by its time.
                            rows.add("预约 " + a.appointment_id + "  " + a.create_time);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
