/*
 * Course detail host. It wires both title bars' back buttons and requests the course named by
 * "id", together with the fixed field arguments. When the course arrives it places
 * CurriculumDetailsFragment into fl_content, and the fragment uses the two public title bars. If
 * the request fails, only a toast is shown and fl_content stays empty.
 */
package com.symerex.bayininstitution.module.curriculum.view.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.curriculum.view.fragment.CurriculumDetailsFragment;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;

/**
 * A course's detail: loads the course named by "id" and shows it in CurriculumDetailsFragment.
 */
public class CurriculumDetailsActivity extends BaseActivity {
    // The two title bars that CurriculumDetailsFragment crossfades while its page scrolls.
    public RelativeLayout rlScrollOneTitle1;
    public RelativeLayout rlScrollOneTitle2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_curriculum_details);
        rlScrollOneTitle1 = findViewById(R.id.rl_scroll_one_title1);
        rlScrollOneTitle2 = findViewById(R.id.rl_scroll_one_title2);
        // Each title bar has its own back button, so Back works whichever bar is showing.
        findViewById(R.id.iv_scroll_one_back1).setOnClickListener(v -> finish());
        findViewById(R.id.iv_scroll_one_back2).setOnClickListener(v -> finish());
        ApiClient.INSTANCE.getApiService().getTeacherImageLessons(getIntent().getStringExtra("id"), "institution_id",
                "teacher_ids,lesson_ids", "banner_imgs", "lesson_content")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<SchoolCourseListModel>() {
                    @Override
                    public void onSuccess(SchoolCourseListModel data) {
                        // commitAllowingStateLoss lets a late response land after
                        // onSaveInstanceState, where commit would throw IllegalStateException.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_content, new CurriculumDetailsFragment(data)).commitAllowingStateLoss();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
