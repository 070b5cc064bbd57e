/*
 * Fetches the teachers for the course id passed as "id", lists their t_title names, and on a tap
 * opens the time picker for that teacher. The names list is built in the same order as the
 * teachers list, so a row position indexes straight back into teachers to get t_id. The "order_id"
 * extra is not used here; it is only passed on unchanged to the next screen.
 */
package com.symerex.bayininstitution.module.curriculum.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;


import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.curriculum.model.AppointmentTeacherModel;
import com.symerex.bayininstitution.module.teacher.bean.TeacherProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the teachers of a course; a tap goes on to pick a time with that teacher.
 */
public class TeacherSubscribeActivity extends BaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_subscribe);
        listView = findViewById(R.id.listView);
        setTitleBar("选择老师");
        String id = getIntent().getStringExtra("id");
        String orderId = getIntent().getStringExtra("order_id");
        ApiClient.INSTANCE.getApiService().getLessonTeachers(id)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<AppointmentTeacherModel>() {
                    @Override
                    public void onSuccess(AppointmentTeacherModel data) {
                        // A missing teachers list becomes an empty one, so the screen shows no
                        // rows instead of failing in the loop.
                        List<TeacherProfile> teachers = data.teachers == null ? new ArrayList<>() : data.teachers;
                        List<String> names = new ArrayList<>();
                        for (TeacherProfile teacher : teachers) {
                            names.add(teacher.t_title);
                        }
                        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
                        // The listener is set only after data arrives, so taps before the response
                        // do nothing. It captures this response's teachers list, so a position
                        // always maps to the teacher whose name sits in that row.
                        listView.setOnItemClickListener((parent, view, position, itemId) ->
                                ActivityNavigator.startTimeSubscribe(context, id, teachers.get(position).t_id, orderId));
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
