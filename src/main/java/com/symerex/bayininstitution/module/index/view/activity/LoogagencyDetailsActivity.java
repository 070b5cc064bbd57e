/*
 * Shows a booking's details, loaded by the verify_code intent extra, and lets staff verify
 * (redeem) the booking. NewsMsgPresenter delivers the details to showVerifyOrderDetail and reports
 * a successful verify request through onLessonVerified. Both of these set the verified flag and
 * switch the button text, and the click handler checks that flag before it sends a request.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.SoundUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.request.NewsMsgPresenter;
import com.symerex.bayininstitution.module.newsmsg.model.OrderDetailResponse;

public class LoogagencyDetailsActivity extends BaseActivity implements NewsMsgPresenter.MsgDetailView {

    @BindView(R.id.tv_written_sel)
    TextView tvWrittenSel;
    @BindView(R.id.tv_written_nor)
    TextView tvWrittenNor;
    @BindView(R.id.tv_add_lesson)
    TextView tvAddLesson;
    @BindView(R.id.rl_add_lesson)
    RelativeLayout rlAddLesson;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_student_phone)
    TextView tvStudentPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;

    /**
     * Set once the order is verified, either from the server status or after a successful request.
     * It blocks further verify requests.
     */
    private boolean verified = false;
    /**
     * The intent extras "verify_code" and "type" are passed unchanged to the presenter. The type
     * is used only for the verify request.
     */
    private String verifyCode;
    private String codeTypeId;
    private NewsMsgPresenter presenter;
    private OrderDetailResponse verifyModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loogagency_details);
        ButterKnife.bind(this);
        setTitleBar("预约详情");

        verifyCode = getIntent().getStringExtra("verify_code");
        codeTypeId = getIntent().getStringExtra("type");

        presenter = new NewsMsgPresenter(this);
        // Loading starts only after ButterKnife.bind, because the callback writes into the bound
        // views.
        presenter.loadVerifyOrderDetail(verifyCode);
    }

    @Override
    public void showVerifyOrderDetail(OrderDetailResponse mMsgModel) {
        this.verifyModel = mMsgModel;
        /**
         * 基本信息
         */
        tvStudentName.setText(mMsgModel.order_detail.ols_title);
        tvStudentPhone.setText(mMsgModel.order_detail.ols_telephone);
        tvTitle.setText(mMsgModel.order_detail.ol_title);
        // xiangguan is optional, and when it is null the teacher name and time stay as laid out.
        // The time is shown only when shijian is non-empty and ol_givelessontype_id is "1". Any
        // other type id hides the time row.
        if (mMsgModel.xiangguan != null) {
            tvTeacherName.setText(mMsgModel.xiangguan.teacher_name);
            if (StringUtils.isNotEmpty(mMsgModel.xiangguan.shijian)) {
                if (mMsgModel.order_detail.ol_givelessontype_id.equals("1")) {
                    tvTime.setText(DateUtils.formatDateTime(Long.parseLong(mMsgModel.xiangguan.shijian)));
                } else {
                    llTime.setVisibility(View.GONE);
                }
            }
        }
        tvTotalNum.setText(mMsgModel.order_detail.o_total_num + "节");
        // 核销情况
        if (StringUtils.isNotEmpty(mMsgModel.order_detail.ol_stock_used) && StringUtils.isNotEmpty(mMsgModel.order_detail.o_total_num)) {
            int ol_stock_used = Integer.parseInt(mMsgModel.order_detail.ol_stock_used);
            int o_total_num = Integer.parseInt(mMsgModel.order_detail.o_total_num);
            tvWrittenSel.setText(ol_stock_used + "节");
            tvWrittenNor.setText(o_total_num - ol_stock_used + "节");

        } else {
            tvWrittenSel.setText("0节");
            tvWrittenNor.setText(mMsgModel.order_detail.o_total_num + "节");
        }
        // 预约日期
        tvOrderTime.setText(DateUtils.formatDateTime(Long.parseLong(mMsgModel.order_detail.o_pay_time)));
        // 核销情况
        if (StringUtils.isNotEmpty(mMsgModel.status) && mMsgModel.status.equals("1")) {
            verified = true;
            tvAddLesson.setText("已核销");
            tvAddLesson.setTextColor(getResources().getColor(R.color.black60));
        }
    }

    /**
     * The handler is bound to the raw resource id written here, and it sends a verify request only
     * while the flag is still false.
     */
    @OnClick(2131362705)
    public void onClicks() {
        if (!verified) {
            presenter.verifyLesson(verifyCode, codeTypeId);
        }
    }

    @Override
    public void onLessonVerified() {
        // The success path gives a toast and a beep, then applies the same flag and button change
        // as the status "1" path.
        ToastUtils.show("课程已核销");
        SoundUtils.playBeep(this, true);
        verified = true;
        tvAddLesson.setText("已核销");
        tvAddLesson.setTextColor(getResources().getColor(R.color.black60));
    }
}
