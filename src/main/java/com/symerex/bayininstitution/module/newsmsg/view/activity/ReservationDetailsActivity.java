/*
 * Shows one reservation order's details. onCreate reads the "type" and "order_id" extras, binds
 * the views and calls loadDetails, which sets the titles and asks OrderDetailPresenter for either
 * the refund-order detail ("5") or the normal order detail ("6"). The presenter reports back
 * through showOrderDetail, which fills every field from the OrderDetailResponse. The flow is
 * one-way: the only shared state is the bound views, the type and the order id, and all three are
 * set before the request starts.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.newsmsg.model.OrderDetailResponse;
import com.symerex.bayininstitution.module.newsmsg.presenter.OrderDetailPresenter;

/**
 * 预约详情页面
 */

public class ReservationDetailsActivity extends BaseActivity implements OrderDetailPresenter.OrderDetailView {

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;//学生姓名
    @BindView(R.id.tv_phone)
    TextView tvPhone;//手机号
    @BindView(R.id.tv_title)
    TextView tvTitle;//课程标题
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;//老师
    @BindView(R.id.tv_teacher_time)
    TextView tvTeacherTime;//预约时间
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;//购买套数
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;//已购课程
    @BindView(R.id.tv_written_sel)
    TextView tvWrittenSel;//已消课时
    @BindView(R.id.tv_written_nor)
    TextView tvWrittenNor;//剩余课时
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;//订单金额
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;//下单时间
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;//订单编号
    @BindView(R.id.tv_type)
    TextView tvType;//详情类型


    private OrderDetailPresenter presenter;
    /**
     * Holds "5" or "6" from the intent; it selects both the title text and which presenter call is
     * made.
     */
    String type;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_details);
        // Binding has to come after setContentView, because the TextViews are looked up in the
        // layout that call inflates.
        ButterKnife.bind(ReservationDetailsActivity.this);
        type = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("order_id");

        // The presenter is created before loadDetails, which uses it straight away; passing this
        // registers the activity as the view that receives showOrderDetail.
        presenter = new OrderDetailPresenter(this);
        loadDetails();
    }

    private void loadDetails() {
        // The type extra must not be null, because switching on a null String throws. Any value
        // other than "5" or "6" sets no title and sends no request, so the screen stays as laid
        // out.
        switch (type) {
            case "5":
                setTitleBar("原预约详情");
                tvType.setText("原预约详情");
                presenter.loadRefundOrderDetail(orderId);
                break;
            case "6":
                setTitleBar("预约详情");
                tvType.setText("预约详情");
                presenter.loadOrderDetail(orderId);
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResponse response) {
        tvTitle.setText(response.order_detail.ol_title);//标题
        // Goods type "1" means a single-lesson purchase that shows its count and stock. Every
        // other type is shown as one package, so both fields read a fixed 1.
        if (response.order_detail.o_goodstype_id.equals("1")) {
            tvOrderType.setText("单课购买 x " + response.order_detail.o_total_num);
            tvOrderNum.setText(response.order_detail.ol_stock);
        } else {
            tvOrderType.setText("套课购买 x 1");
            tvOrderNum.setText("1");
        }
        tvOrderPrice.setText("¥" + response.order_detail.o_pay_price + "元");
        // The pay time is parsed as a long only when it is present. A non-numeric value would
        // throw here, because nothing catches it.
        if(StringUtils.isNotEmpty(response.order_detail.o_pay_time)) {
            tvOrderTime.setText(DateUtils.formatDateTime(Long.parseLong(response.order_detail.o_pay_time)));//下单时间
        }
        tvOrderNo.setText(response.order_detail.o_order_no);//订单号
        tvStudentName.setText(response.order_detail.ols_title);
        tvPhone.setText(response.order_detail.ols_telephone);
        // When xiangguan is null, the teacher and time views keep their layout text. When it is
        // present, each empty field falls back to the self-booked label.
        if (response.xiangguan != null) {//预约信息不为空
            if (StringUtils.isNotEmpty(response.xiangguan.shijian)) {
                tvTeacherTime.setText(DateUtils.formatDateTime(Long.parseLong(response.xiangguan.shijian)));
            } else {
                tvTeacherTime.setText("自主预约");
            }
            if (StringUtils.isNotEmpty(response.xiangguan.teacher_name)) {
                tvTeacherName.setText(response.xiangguan.teacher_name);
            } else {
                tvTeacherName.setText("自主预约");
            }
        }
        // Both counts have to be present before they are parsed. For example, total "10" and used
        // "3" show "3节课" used and "7节课" remaining. If the used count is missing, the else branch
        // shows zero used and the whole total as remaining.
        if (StringUtils.isNotEmpty(response.order_detail.ol_stock_used) && StringUtils.isNotEmpty(response.order_detail.o_total_num)) {
            int totalNum = Integer.parseInt(response.order_detail.o_total_num);
            int usedNum = Integer.parseInt(response.order_detail.ol_stock_used);
            tvWrittenSel.setText(usedNum + "节课");//已消课时
            tvWrittenNor.setText((totalNum - usedNum) + "节课");//剩余课时
        } else {
            tvWrittenSel.setText("0节");
            tvWrittenNor.setText(response.order_detail.o_total_num + "节课");
        }
    }
}
