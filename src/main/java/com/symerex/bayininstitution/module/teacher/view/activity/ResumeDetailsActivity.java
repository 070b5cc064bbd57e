/*
 * Shows one teacher resume. onCreate reads the recruitment_id extra and asks a
 * TeacherDetailPresenter to load it, and the presenter answers through onDetailLoaded. That
 * callback makes the ScrollView visible, then fills the header, the work and education lists, and
 * up to two videos. Video playback is left to the Jzvd player: back presses go to it first, and
 * all players are released when the screen pauses.
 */
package com.symerex.bayininstitution.module.teacher.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symerex.bayininstitution.App;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.video.MyVideoPlayerStandardImpl;
import com.symerex.bayininstitution.module.teacher.bean.TeacherResumeDetail;
import com.symerex.bayininstitution.module.teacher.presenter.TeacherDetailPresenter;
import com.symerex.bayininstitution.module.teacher.view.adapter.TeacherEducationAdapter;
import com.symerex.bayininstitution.module.teacher.view.adapter.TeacherWorkAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeDetailsActivity extends BaseActivity implements TeacherDetailPresenter.TeacherDetailView {

    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.work_recyclerview)
    RecyclerView workRecyclerview;
    @BindView(R.id.education_recyclerview)
    RecyclerView educationRecyclerview;
    @BindView(R.id.jz_video_introduction)
    MyVideoPlayerStandardImpl jzVideoIntroduction;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;
    @BindView(R.id.jz_video_skill)
    MyVideoPlayerStandardImpl jzVideoSkill;
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;
    @BindView(R.id.scollview)
    ScrollView scollview;
    /**
     * Id from the launching intent's recruitment_id extra, passed unchanged to the presenter.
     */
    private String recruitmentId;
    private TeacherWorkAdapter workAdapter;
    private TeacherEducationAdapter educationAdapter;
    private TeacherDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_details);
        ButterKnife.bind(this);
        setTitleBar("简历详情");
        presenter = new TeacherDetailPresenter(this);
        recruitmentId = getIntent().getStringExtra("recruitment_id");
        presenter.loadTeacherDetail(recruitmentId);
    }

    @Override
    public void onDetailLoaded(TeacherResumeDetail detail) {
        // Set visible on every result, before any of its content is filled in.
        scollview.setVisibility(View.VISIBLE);
        tvTeacherName.setText(detail.t_title);
        // Sex id "1" picks the boy icon, and any other string picks the other icon.
        if (detail.t_sex_id.equals("1")) {
            ivSex.setImageResource(R.mipmap.icn_global_boy);
        } else {
            ivSex.setImageResource(R.mipmap.icn_global_gril);
        }
        tvPhone.setText("Tel:" + detail.uf_telephone);
        // The compensation is followed by a per-lesson unit, so 120 is shown as "120元/课时".
        tvPrice.setText(detail.r_compensation + "元/课时");
        ImageLoader.loadAvatar(detail.i_image, image);
        // The introduction is wrapped in literal double quotes, so hello is shown as "hello".
        tvInfo.setText("\"" + detail.r_introduce + "\"");

        //工作经历
        workRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Each result builds a fresh adapter for each list, so a second load replaces the rows
        // rather than appending to them.
        workAdapter = new TeacherWorkAdapter(this, detail.r_workhistory_ids_change);
        workRecyclerview.setAdapter(workAdapter);
        //教育经历
        educationRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        educationAdapter = new TeacherEducationAdapter(this, detail.r_eduhistory_ids_change);
        educationRecyclerview.setAdapter(educationAdapter);

        //自我介绍视频
        if (StringUtils.isNotEmpty(detail.v_url)) {
            // The player gets the proxy's URL for imagePath plus v_url, while Glide below loads
            // the thumbnail straight from that same server path.
            String proxyUrl = App.getProxy(this).getProxyUrl(ServerUrls.imagePath + detail.v_url);
            jzVideoIntroduction.setUp(proxyUrl, "", 0);
            // 获取网络视频的首帧图
            Glide.with(this).load(ServerUrls.imagePath + detail.v_url).apply(new RequestOptions().placeholder(R.color.c_f6f6f6).error(R.color.c_f6f6f6)).into(jzVideoIntroduction.thumbImageView);
        } else {
            // Without an introduction video URL, the whole introduction block is hidden. Nothing
            // here makes it visible again.
            llIntroduction.setVisibility(View.GONE);
        }
        //技能视频
        if (StringUtils.isNotEmpty(detail.vi_url)) {
            String proxyUrl = App.getProxy(this).getProxyUrl(ServerUrls.imagePath + detail.vi_url);
            jzVideoSkill.setUp(proxyUrl, "", 0);
            Glide.with(this).load(ServerUrls.imagePath + detail.vi_url).apply(new RequestOptions().placeholder(R.color.c_f6f6f6).error(R.color.c_f6f6f6)).into(jzVideoSkill.thumbImageView);
        } else {
            // The skill block follows the same rule, using vi_url.
            llSkill.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the press, and then the activity
        // stays open.
        if (Jzvd.backPress())
            return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player whenever this screen pauses, so playback does not
        // go on behind another screen.
        Jzvd.releaseAllVideos();
    }
}
