/*
 * Shows the detail of one push message about a course reservation or a sold-out course. onCreate
 * reads type and pushsend_id from the launching intent and asks PushDetailPresenter to load the
 * detail, with this activity as its view. It then relabels the layout for the type at once through
 * updateStatusView. The presenter later calls showPushDetail, which fills in the data, adjusts the
 * tap prompt and stores the result in detail. onClicks needs that stored detail before it does
 * anything.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;
import com.symerex.bayininstitution.module.newsmsg.presenter.PushDetailPresenter;

public class NewsReservationActivity extends BaseActivity implements PushDetailPresenter.PushDetailView{
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;
    @BindView(R.id.tv_onclick)
    TextView tvOnclick;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**type ----5 取消预约 6.学生预约 9.课程售罄*/
    private String type;
    private String pushsendId;
    private PushDetailPresenter presenter;
    /**
     * Null until showPushDetail runs; onClicks takes the order id from it.
     */
    private PushMessageDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_dateils);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        pushsendId = getIntent().getStringExtra("pushsend_id");
        setTitleBar("消息详情");
        presenter = new PushDetailPresenter(this);
        presenter.loadPushDetail(pushsendId);
        // Runs right after the load request, so the labels appear without waiting for the result;
        // showPushDetail may later replace the tvOnclick text.
        updateStatusView();
    }

    /**
     * A type other than 5, 6 or 9 leaves the layout as inflated. Type 9 hides the teacher and info
     * rows and reuses the order and reservation rows for the teaching type and the price.
     */
    private void updateStatusView() {
        switch (type) {
            case "5":
                ivIcon.setImageResource(R.mipmap.icn_global_cancel_appointment);
                tvTitle.setText("有学生取消了课程预约");
                tvOrder.setText("取消课程");
                tvTeacher.setText("原预约教师");
                tvTeacher.setVisibility(View.VISIBLE);
                tvReservation.setText("原预约时间");
                tvOnclick.setText("点击查看原预约详情");
                break;
            case "6":
                tvTitle.setText("您有学生发起了新的课程预约");
                tvOrder.setText("预约课程");
                tvTeacher.setText("预约教师");
                tvReservation.setText("预约时间");
                tvTeacher.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.mipmap.icn_global_new_appointment);
                tvOnclick.setText("点击查看预约详情");
                break;
            case "9":
                ivIcon.setImageResource(R.mipmap.icn_global_admonish);
                tvTitle.setText("您的课程已经售罄");
                tvStudentName.setText("课程名称");
                tvOrder.setText("授课类型");
                llTeacher.setVisibility(View.GONE);
                tvReservation.setText("课程价格");
                llInfo.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.tv_onclick)
    public void onClicks() {
        // Nothing opens before showPushDetail has delivered the detail. Then for type 6 the details
        // page opens only when a status is present and is not "3", which showPushDetail labels as
        // cancelled. Other types always open it.
        if (detail == null) return;
        if (type.equals("6")) {
            if (StringUtils.isNotEmpty(detail.result.a_usestatus_id)
                && !(detail.result.a_usestatus_id.equals("3"))) {
                ActivityNavigator.startReservationDetails(this, type, detail.result.a_order_id);
            }
        } else {
            ActivityNavigator.startReservationDetails(this, type, detail.result.a_order_id);
        }
    }

    @Override
    public void showPushDetail(PushMessageDetail pushDetail) {
        this.detail = pushDetail;
        // A status that StringUtils.isNotEmpty rejects leaves tvOnclick and ivMore as
        // updateStatusView set them. Status 3 on a type 6 message shows the cancelled notice and
        // hides the more arrow. Any other status restores the type's prompt and shows the arrow;
        // type 9 keeps its current text.
        if (StringUtils.isNotEmpty(pushDetail.result.a_usestatus_id)) {
            if (pushDetail.result.a_usestatus_id.equals("3") && type.equals("6")) {
                tvOnclick.setText("课程预约已取消");
                ivMore.setVisibility(View.GONE);
            } else {
                if (type.equals("6")) {
                    tvOnclick.setText("点击查看预约详情");
                } else if (type.equals("5")) {
                    tvOnclick.setText("点击查看原预约详情");
                }
                ivMore.setVisibility(View.VISIBLE);
            }
        }
        // Type 9 fills the relabelled rows with the course title, teaching type and price; other
        // types show the course, lesson, teacher and start time.
        if (type.equals("9")) {
            tvOrderName.setText(pushDetail.result.title);
            // givelessontype_id 1 gives the one-to-one label; any other value gives the
            // one-to-many label.
            if (pushDetail.result.givelessontype_id.equals("1")) {
                tvOrderTime.setText("一对一授课");
            } else {
                tvOrderTime.setText("一对多授课");
            }
            // Zero is matched only as the exact string 0.00. With single_price 80.00 and
            // total_price 800.00, both nonzero, the text is ¥80.00 元起, a starting price. With only
            // single_price nonzero it is ¥80.00 元. Otherwise total_price is shown, even when it is
            // 0.00.
            if (!pushDetail.result.single_price.equals("0.00")
                && !pushDetail.result.total_price.equals("0.00")) {
                tvReservationTime.setText("¥" + pushDetail.result.single_price + " 元起");
            }else if (!pushDetail.result.single_price.equals("0.00")) {
                tvReservationTime.setText("¥" + pushDetail.result.single_price + " 元");
            } else {
                tvReservationTime.setText("¥" +pushDetail.result.total_price + " 元");
            }
        } else {
            tvOrderName.setText(pushDetail.result.ols_title);
            tvOrderTime.setText(pushDetail.result.l_title);
            tvTeacherName.setText(pushDetail.result.te_title);
            // t_start_time is parsed as a long and formatted by DateUtils.formatDateTime; an empty
            // value leaves the time text as it is.
            if(StringUtils.isNotEmpty(pushDetail.result.t_start_time)) {
                tvReservationTime.setText(DateUtils.formatDateTime(Long.parseLong(pushDetail.result.t_start_time)));
            }
        }

    }
}
