/*
 * Loads the booking summary for the course, teacher and time slot handed over in the intent, shows
 * it, and books the slot when the title-bar menu item is tapped. The four intent extras are kept
 * in fields because both the summary request and confirm send them. confirm also sends
 * institutionId, which only the summary response supplies, so booking relies on that first request
 * having succeeded.
 */
package com.symerex.bayininstitution.module.curriculum.view.activity;

import android.os.Bundle;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.curriculum.model.AppointmentConfirmModel;

/**
 * Shows the chosen course, teacher and time slot, and books it on confirm.
 */
public class TeacherTimeConfirmActivity extends BaseActivity {

    private TextView tvLesson;
    private TextView tvTeacher;
    private TextView tvTime;

    private String id;
    private String teacherId;
    private String timeId;
    private String orderId;
    /**
     * Stays null until the summary request succeeds; confirm sends whatever it holds at tap time.
     */
    private String institutionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_time_confirm);
        tvLesson = findViewById(R.id.tv_lesson);
        tvTeacher = findViewById(R.id.tv_teacher);
        tvTime = findViewById(R.id.tv_time);
        id = getIntent().getStringExtra("id");
        teacherId = getIntent().getStringExtra("teacher_id");
        timeId = getIntent().getStringExtra("time_id");
        orderId = getIntent().getStringExtra("order_id");
        // The menu action is wired before the summary request starts, so a tap can reach confirm
        // before institutionId is set.
        setTitleWithMenu("确认预约", "确定", v -> confirm());
        ApiClient.INSTANCE.getApiService().getConfirmAppointmentInfo(id, teacherId, timeId, orderId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<AppointmentConfirmModel>() {
                    @Override
                    public void onSuccess(AppointmentConfirmModel data) {
                        institutionId = data.lesson.institution_id_change.id;
                        tvLesson.setText(data.lesson.title);
                        tvTeacher.setText(data.teacher.t_title);
                        // Start and end are joined as the server sends them; for example "09:00"
                        // and "10:00" give "09:00 ~ 10:00".
                        tvTime.setText(data.time.start_time + " ~ " + data.time.end_time);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Sends the same four ids as the summary request plus institutionId. An error only shows a
     * toast and leaves the screen open for another try.
     */
    private void confirm() {
        ApiClient.INSTANCE.getApiService().confirmAppointment(id, teacherId, timeId, institutionId, orderId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        ActivityNavigator.startApplySuccess(TeacherTimeConfirmActivity.this, "预约");
                        // Finishing after opening the success screen removes this page, so Back
                        // from the success screen does not return to an already booked
                        // confirmation.
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
