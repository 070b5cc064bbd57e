/*
 * Lists the institution's teachers and drives adding and removing them through
 * TeacherProfilePresenter, which reports back through the TeacherProfileView methods here. The add
 * menu opens AddTeacherDialog, and the phone entered there comes back in onNextClick, where it is
 * stored and looked up. onProfileLoaded then shows the teacher in AddTeacherDetailsDialog, whose
 * confirmation submits that teacher's id. The list is reloaded with the same arguments as in
 * onCreate after an invite and after onSuccess.
 */
package com.symerex.bayininstitution.module.teacher.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.teacher.bean.TeacherProfile;
import com.symerex.bayininstitution.module.teacher.presenter.TeacherProfilePresenter;
import com.symerex.bayininstitution.module.teacher.view.dialog.AddTeacherDetailsDialog;
import com.symerex.bayininstitution.module.teacher.view.dialog.AddTeacherDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The institution's teachers. Add asks for a teacher's phone, shows the teacher found and invites
 * them; a tap opens a teacher, a long tap removes one.
 */
public class TeacherManagerActivity extends BaseActivity implements TeacherProfilePresenter.TeacherProfileView, AddTeacherDialog.OnNextListener {

    private TeacherProfilePresenter presenter;
    private ListView listView;
    /**
     * Kept in the same order as the adapter's names, so a tapped position indexes the teacher
     * shown in that row.
     */
    private final List<TeacherProfile> teachers = new ArrayList<>();
    /**
     * Set in onNextClick before the lookup so that onProfileLoaded can pass the entered phone on
     * to the details dialog.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_manager);
        listView = findViewById(R.id.listView);
        presenter = new TeacherProfilePresenter(this);
        setTitleWithMenu("教师管理", "添加", v -> new AddTeacherDialog(this).show(getSupportFragmentManager(), "add"));
        listView.setOnItemClickListener((parent, view, position, id) -> ActivityNavigator.startTeacherDetails(this, teachers.get(position).t_id));
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            // A long tap sends the removal straight away, with no confirmation step.
            presenter.deleteTeacher(teachers.get(position).t_id);
            // Returning true consumes the long tap, so it does not also count as a tap that opens
            // the teacher.
            return true;
        });
        presenter.loadTeacherList(1, null);
    }

    @Override
    public void onNextClick(String phone) {
        this.phone = phone;
        presenter.loadTeacherProfileDetail(phone);
    }

    @Override
    public void onListLoaded(List<TeacherProfile> list, int more) {
        // Replaces the whole list rather than appending, keeping positions aligned with the new
        // adapter.
        teachers.clear();
        teachers.addAll(list);
        List<String> names = new ArrayList<>();
        for (TeacherProfile teacher : list) {
            names.add(teacher.t_title);
        }
        // A new adapter is built on each load, showing each teacher's t_title in plain list rows.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onProfileLoaded(TeacherProfile profile) {
        new AddTeacherDetailsDialog(profile, phone, teacherId -> presenter.submitTeacher(teacherId)).show(getSupportFragmentManager(), "details");
    }

    @Override
    public void onFailure() {
        // Every presenter failure shows this same text.
        ToastUtils.show("没有找到该老师");
    }

    @Override
    public void onSubmitted() {
        ToastUtils.show("邀请成功");
        presenter.loadTeacherList(1, null);
    }

    @Override
    public void onSuccess() {
        presenter.loadTeacherList(1, null);
    }
}
