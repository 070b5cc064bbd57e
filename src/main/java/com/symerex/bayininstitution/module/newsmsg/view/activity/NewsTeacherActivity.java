/*
 * Shows the detail of a push message about a teacher invitation. onCreate takes type and
 * pushsend_id from the intent and has PushDetailPresenter load the detail, with this activity as
 * its view. Right away, updateTeacherView sets the heading, icon and visible rows for the type.
 * showPushDetail then fills in the teacher name and phone once the presenter calls it.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;
import com.symerex.bayininstitution.module.newsmsg.presenter.PushDetailPresenter;

public class NewsTeacherActivity extends BaseActivity implements PushDetailPresenter.PushDetailView{
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_teacher_title)
    TextView tvTeacherTitle;
    @BindView(R.id.tv_teacher_info)
    TextView tvTeacherInfo;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.ll_teacher_name)
    LinearLayout llTeacherName;
    @BindView(R.id.tv_teacher_phone)
    TextView tvTeacherPhone;
    @BindView(R.id.ll_teacher_phone)
    LinearLayout llTeacherPhone;
    /**type ----3 邀请老师成功 4.邀请老师失败*/
    private String type;
    /**
     * Sent to the presenter as the key of the message to load.
     */
    private String pushsendId;
    private PushDetailPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_tercher);
        ButterKnife.bind(this);
        setTitleBar("消息详情");
        type = getIntent().getStringExtra("type");
        pushsendId = getIntent().getStringExtra("pushsend_id");
        presenter = new PushDetailPresenter(this);
        // The load starts before the labels are set. Either order gives the same result, because
        // showPushDetail touches only the name and phone views, which updateTeacherView never
        // sets.
        presenter.loadPushDetail(pushsendId);
        updateTeacherView();
    }

    /**
     * Type 3 shows the name row and hides the info text, and type 4 does the reverse; any other
     * type keeps the layout as inflated.
     */
    private void updateTeacherView() {
        switch (type) {
            case "3":
                tvTeacherTitle.setText("有老师接受了您的邀请！");
                tvTeacherInfo.setVisibility(View.GONE);
                llTeacherName.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.mipmap.icn_global_accept_an_invitation);
                break;
            case "4":
                tvTeacherTitle.setText("抱歉！有老师拒绝了您的邀请");
                llTeacherName.setVisibility(View.GONE);
                tvTeacherInfo.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.mipmap.icn_global_reject);
                break;
            default:
                break;
        }
    }

    @Override
    public void showPushDetail(PushMessageDetail pushDetail) {
        // An empty title keeps whatever name text the layout already holds, while the phone is
        // always set.
        if (StringUtils.isNotEmpty(pushDetail.result.title)) {
            tvTeacherName.setText(pushDetail.result.title);
        }
        tvTeacherPhone.setText(pushDetail.result.telephone);

    }
}
