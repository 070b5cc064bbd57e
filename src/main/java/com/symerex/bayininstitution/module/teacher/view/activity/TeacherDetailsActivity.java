/*
 * Shows one teacher's profile and offers an add action for it. onCreate reads the teacher_id extra
 * and asks a TeacherProfilePresenter for the profile. The result arrives in onProfileLoaded, which
 * fills the avatar, name, sex icon, tags, school, major and introduction. Tapping rl_add opens a
 * web page on the front host and passes the stored institution id, user id and this teacherId as
 * JSON. Of the presenter callbacks, only onProfileLoaded changes the screen.
 */
package com.symerex.bayininstitution.module.teacher.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.PreferenceHelper;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.flowlayout.FlowLayout;
import com.symerex.bayininstitution.common.views.flowlayout.TagAdapter;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayininstitution.module.teacher.bean.TeacherProfile;
import com.symerex.bayininstitution.module.teacher.presenter.TeacherProfilePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 选中的老师详情
 */
public class TeacherDetailsActivity extends BaseActivity implements TeacherProfilePresenter.TeacherProfileView {


    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.riv_head)
    CircleImageView rivHead;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    private TeacherProfilePresenter presenter;
    /**
     * From the teacher_id extra. It is used both for the profile load and for the JSON sent by the
     * add action.
     */
    private String teacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_details);
        ButterKnife.bind(this);
        setTitleBar("教师详情");
        teacherId = getIntent().getStringExtra("teacher_id");
        presenter = new TeacherProfilePresenter(this);
        presenter.loadTeacherProfile(teacherId);
        setupViews();
    }

    private void setupViews() {
    }

    @OnClick(R.id.rl_add)
    public void onAddClicked() {
        JSONObject jsonObject = new JSONObject();
        // orgId and userId fall back to an empty string when nothing is stored, so those two keys
        // are always present.
        jsonObject.put("orgId", PreferenceHelper.getInstance().getString(Constants.insIdKey, ""));
        jsonObject.put("userId", PreferenceHelper.getInstance().getString(Constants.userIdKey, ""));
        jsonObject.put("teacherId", teacherId);
        // The address is frontHost followed by institution/teacher.html, and the JSON text is
        // handed to the web screen along with it.
        ActivityNavigator.startWebUrlWithJson(this, ServerUrls.frontHost + "institution/teacher.html", jsonObject.toString());
    }

    @Override
    public void onSubmitted() {

    }

    @Override
    public void onListLoaded(List<TeacherProfile> list, int more) {

    }

    @Override
    public void onProfileLoaded(TeacherProfile profile) {
        ImageLoader.loadAvatar(profile.i_image, rivHead);
        tvTeacherName.setText(profile.t_title);
        // Sex id "1" picks the boy icon, and any other string picks the other icon.
        if (profile.t_sex_id.equals("1")) {
            ivSex.setImageResource(R.mipmap.icn_global_boy);
        } else {
            ivSex.setImageResource(R.mipmap.icn_global_gril);
        }
        //标签
        if (StringUtils.isNotEmpty(profile.t_teachertags)) {
            // splitPath turns the tag string into a list. The raw List is passed to
            // TagAdapter<String>, so each element is taken as a String.
            List tags = StringUtils.splitPath(profile.t_teachertags);
            tagFlow.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    // Each tag gets its own view inflated from teacher_type_tag, with no parent,
                    // and its tv_tag text set to the tag.
                    View view = View.inflate(context, R.layout.teacher_type_tag, null);
                    (((TextView) view.findViewById(R.id.tv_tag))).setText(tag);
                    return view;
                }
            });
        }
        // An empty school hides the school line entirely.
        if (StringUtils.isNotEmpty(profile.t_graduateschool)) {
            tvSchool.setText(profile.t_graduateschool);
        } else {
            tvSchool.setVisibility(View.GONE);
        }
        //从事专业
        if (StringUtils.isNotEmpty(profile.t_major_ids)) {
            tvMajor.setText(profile.t_major_ids);
        }
        //自我介绍
        tvInfo.setText(profile.t_introduce);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }
}
