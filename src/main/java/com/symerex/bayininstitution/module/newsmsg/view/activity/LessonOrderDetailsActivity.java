/*
 * Shows one lesson order. onCreate reads the order_id extra and asks OrderDetailPresenter to load
 * it; showOrderDetail later fills the title, purchase type, class time, teacher, prices, status,
 * pay time, order number, student and lesson counts. The stored response backs the student-phone
 * tap, and the verify-list tap opens the order's verification codes.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.newsmsg.model.OrderDetailResponse;
import com.symerex.bayininstitution.module.newsmsg.presenter.OrderDetailPresenter;
import com.symerex.bayininstitution.module.newsmsg.presenter.OrderDetailPresenter.OrderDetailView;

/**
 * 课程订单详情
 */
public class LessonOrderDetailsActivity extends BaseActivity implements OrderDetailView{
	
	@BindView(R.id.tv_title) TextView  tvTitle;
	@BindView(R.id.tv_type) TextView tvType;
	@BindView(R.id.tv_info_type) TextView tvInfoType;//信息来源
	
	@BindView(R.id.tv_order_pay) TextView tvOrderPay;
	@BindView(R.id.tv_order_price) TextView tvOrderPrice;
	@BindView(R.id.tv_order_status) TextView tvOrderStatus;
	@BindView(R.id.tv_order_time) TextView tvOrderTime;
	@BindView(R.id.tv_order_code) TextView tvOrderCode;
	
	@BindView(R.id.tv_student_name) TextView tvStudentName;
	@BindView(R.id.tv_student_phone) TextView tvStudentPhone;

	
	@BindView(R.id.tv_class_time) TextView tvClassTime;
	@BindView(R.id.tv_teacher_name) TextView tvTeacherName;
	@BindView(R.id.tv_written_sel) TextView tvWrittenSel;
	@BindView(R.id.tv_written_nor) TextView tvWrittenNor;
	@BindView(R.id.ll_verify_list) LinearLayout llVerifyList;
	@BindView(R.id.scollview) ScrollView scollview;
	
	
	//Rxjava订阅
	private OrderDetailPresenter presenter;
	/**
	 * Stays null until showOrderDetail runs; the phone tap reads the student's number from it.
	 */
	private OrderDetailResponse orderDetail;
	//订单id
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_order_details);
		// Binding follows setContentView so every annotated id resolves in the inflated layout.
		ButterKnife.bind(this);
		
		setTitleBar("订单详情");
		
		// The same id feeds the detail request and the verification list opened by a tap.
		orderId = getIntent().getStringExtra("order_id");
		//订阅初始化
		presenter = new OrderDetailPresenter(this);
		//获取订单详情
		presenter.loadOrderDetail(orderId);
		
	}
	
	@OnClick({R.id.ll_verify_list,R.id.tv_student_phone})
	public void onClicks(View view){
		switch (view.getId()) {
			case R.id.ll_verify_list:
				//跳转课程验证码列表
				ActivityNavigator.startOrderVerifyList(this, orderId);
				break;
			// ACTION_DIAL opens the dialer prefilled with the student's number and places no call
			// by itself.
			case R.id.tv_student_phone:
				//拨打电话
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+orderDetail.order_detail.ols_telephone));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			default:
				break;
		}
	}


	@Override
	public void showOrderDetail(OrderDetailResponse response) {
		scollview.setVisibility(View.VISIBLE);
		// Stored before the class-time branch below, which reads orderDetail rather than response
		// for the start and end times.
		this.orderDetail = response;
		//订单标题
		tvTitle.setText(response.order_detail.ol_title);
		//购买类型
		if (response.order_detail.o_goodstype_id.equals("1")) {
			// Type "1" is a single-lesson purchase with its count, e.g. o_total_num "5" gives
			// "单课购买 x 5"; any other type shows a package with a fixed x 1.
			tvType.setText("单课购买 x "+response.order_detail.o_total_num);
		}else{
			tvType.setText("套课购买 x "+1);
		}
		//上课时间和老师
				if (response.order_detail.ol_givelessontype_id.equals("1")) {
					if (response.xiangguan != null) {
						//上课时间
						if (StringUtils.isNotEmpty(response.xiangguan.shijian)) {
							// shijian must be a numeric string, since Long.parseLong throws
							// NumberFormatException otherwise.
							tvClassTime.setText(DateUtils.formatDateTime(Long.parseLong(response.xiangguan.shijian)));
						}else{
							tvClassTime.setText("自主预约");
						}
						//老师姓名
						if (StringUtils.isNotEmpty(response.xiangguan.teacher_name)) {
							tvTeacherName.setText(response.xiangguan.teacher_name);
						}else{
							tvTeacherName.setText("自主预约");
						}
					}
				}else{
					//上课时间
					String classTime = DateUtils.formatHourMinute(Long.parseLong(orderDetail.order_detail.ol_start_time))+"~"+
							DateUtils.formatHourMinute(Long.parseLong(orderDetail.order_detail.ol_end_time));
					tvClassTime.setText(classTime);
					if (response.xiangguan != null) {
							if (StringUtils.isNotEmpty(response.xiangguan.teacher_name)) {
								tvTeacherName.setText(response.xiangguan.teacher_name);
							}else{
								tvTeacherName.setText("自主预约");
							}
					}
				}
		
				//订单原价、实付款、信息来源
				tvOrderPrice.setText("¥"+response.order_detail.o_total_price);
				tvOrderPay.setText("¥"+response.order_detail.o_pay_price);
				// is_old_user is shown verbatim as the information source.
				tvInfoType.setText(response.is_old_user);
				
				//订单状态
				switch (response.order_detail.o_order_status) {
				// Codes 10 to 60 map to status labels; any other code leaves tvOrderStatus as it
				// was.
				case "10":
					tvOrderStatus.setText("待消费");
					break;
				case "20":
					tvOrderStatus.setText("待使用");
					break;
				case "30":
					tvOrderStatus.setText("进行中");
					break;
				case "40":
					tvOrderStatus.setText("已付款");
					break;
				case "50":
					tvOrderStatus.setText("已退课");
					break;
				case "60":
					tvOrderStatus.setText("已结束");
					break;

				default:
					break;
				}
				
				// Pay time is set only when present and must parse as a long; otherwise the view
				// keeps its layout text.
				if (StringUtils.isNotEmpty(response.order_detail.o_pay_time)) {
					//付款时间
					tvOrderTime.setText(DateUtils.formatDateTime(Long.parseLong(response.order_detail.o_pay_time)));
				}
				
				if (StringUtils.isNotEmpty(response.order_detail.o_order_no)) {
					//订单编号
					tvOrderCode.setText(response.order_detail.o_order_no);
				}else{
					// order_text_null is the shared placeholder for the order number, student name
					// and phone.
					tvOrderCode.setText(getString(R.string.order_text_null));
				}
				if (StringUtils.isNotEmpty(response.order_detail.ols_title)) {
					//学员姓名
					tvStudentName.setText(response.order_detail.ols_title);
				}else{
					tvStudentName.setText(getString(R.string.order_text_null));
				}
				if (StringUtils.isNotEmpty(response.order_detail.ols_telephone)) {
					//学员电话
					tvStudentPhone.setText(response.order_detail.ols_telephone);
				}else{
					tvStudentPhone.setText(getString(R.string.order_text_null));
				}
				//已使用未使用课时数
				if(StringUtils.isNotEmpty(response.order_detail.ol_stock_used) && StringUtils.isNotEmpty(response.order_detail.o_total_num)){
					// Remaining lessons are total minus used: total "10" and used "3" show 3节 and
					// 7节.
					int total = Integer.parseInt(response.order_detail.o_total_num);
					int used = Integer.parseInt(response.order_detail.ol_stock_used);
					tvWrittenSel.setText(used + "节");
					tvWrittenNor.setText(total-used +"节");
				}else{
					// Without both counts, used shows 0 and remaining shows o_total_num as
					// received.
					tvWrittenSel.setText( "0" + "节");
					tvWrittenNor.setText(response.order_detail.o_total_num+ "节");
				}

	}
}
