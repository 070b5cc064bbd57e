/*
 * Shows the order behind a push message. onCreate reads the type and pushsend_id extras, starts
 * PushDetailPresenter's load, and at once sets the headline, icon and visible rows from the type
 * alone. When the detail arrives, showPushDetail stores it and fills the student, lesson, price
 * and stock values from its result, after which tapping the bottom link opens the lesson order
 * screen for that order.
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
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;
import com.symerex.bayininstitution.module.newsmsg.presenter.PushDetailPresenter;
import com.symerex.bayininstitution.module.newsmsg.presenter.PushDetailPresenter.PushDetailView;

/**
 * 新订单通知--订单详情
 */
public class NewsOrderDetailsActivity extends BaseActivity implements PushDetailView{

	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.iv_icon) ImageView ivIcon;
	@BindView(R.id.ll_number) LinearLayout llNumber;
	@BindView(R.id.tv_phone) TextView tvPhone;
	@BindView(R.id.tv_order_name) TextView tvOrderName;
	@BindView(R.id.tv_lesson_time) TextView tvLessonTime;
	@BindView(R.id.tv_teacher) TextView tvTeacher;
	@BindView(R.id.tv_order_price) TextView tvOrderPrice;//价格
	@BindView(R.id.tv_time) TextView tvTime;
	@BindView(R.id.tv_onclick) TextView tvOnclick;
	
	@BindView(R.id.ll_type) LinearLayout llType;
	@BindView(R.id.ll_order_num) LinearLayout llOrderNum;
	
	@BindView(R.id.tv_buy_price) TextView tvBuyPrice;
	@BindView(R.id.tv_lesson) TextView tvLesson;
	
	private PushDetailPresenter presenter;
	private PushMessageDetail pushDetail;
	private String pushsendId;//消息id
	/**
	 * Expected as "7" or "8"; it decides the layout in updateViewByType and which price
	 * showPushDetail shows.
	 */
	private String pushType;//消息类型
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_order_dateils);
		pushType = getIntent().getStringExtra("type");
		pushsendId = getIntent().getStringExtra("pushsend_id");
		ButterKnife.bind(this);
		
		setTitleBar("消息详情");
		
		//订阅初始化
		presenter = new PushDetailPresenter(this);
		// 获取消息详情
		presenter.loadPushDetail(pushsendId);
		
		// Runs without waiting for the load, since it depends only on pushType; the views it sets
		// are not touched again by showPushDetail.
		updateViewByType();
	}
	
	/**
	 * 根据消息类型更改界面
	 */
	private void updateViewByType(){
		// Any type other than "7" and "8" leaves the layout's default rows and text.
		switch (pushType) {
		case "7":
			//新订单
			tvTitle.setText("您有新的订单请及时处理");
			ivIcon.setImageResource(R.mipmap.icn_global_new_order);
			tvLesson.setText("购买课程");
			llNumber.setVisibility(View.GONE);
			llType.setVisibility(View.VISIBLE);
			llOrderNum.setVisibility(View.VISIBLE);
			tvOnclick.setText("点击查看订单详情");
			break;
		// Type "8" hides the type and order-number rows but leaves llNumber as the layout has it.
		case "8":
			//退课
			tvTitle.setText("有学生发起了退课");
			ivIcon.setImageResource(R.mipmap.icn_global_withdrawal);
			tvLesson.setText("退课课程");
			llType.setVisibility(View.GONE);
			llOrderNum.setVisibility(View.GONE);
			tvOnclick.setText("点击查看原订单详情");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Both types open the same order screen with result.o_order_id. pushDetail stays null until
	 * showPushDetail runs, and a tap before then opens nothing.
	 */
	@OnClick(R.id.tv_onclick)
	public void onClicks(){
		if (pushDetail == null) return;
		//点击查看订单详情
		ActivityNavigator.startLessonOrderDetails(context, pushDetail.result.o_order_id);
	}

	@Override
	public void showPushDetail(PushMessageDetail pushDetail) {
		this.pushDetail = pushDetail;
		//显示消息详情
		tvOrderName.setText(pushDetail.result.ols_title);
		tvPhone.setText(pushDetail.result.ols_telephone);
		tvLessonTime.setText(pushDetail.result.ol_title);
		// Type "7" puts the purchase type in tvTeacher, "1" meaning single lesson, and shows
		// ol_total_price; every other type shows o_pay_price instead.
		if (pushType.equals("7")) {
			//新订单
		if (pushDetail.result.ol_allowbuytype_id.equals("1")) {
			tvTeacher.setText("单课购买");
		}else{
			tvTeacher.setText("套课购买");
		}
		tvOrderPrice.setText("¥"+pushDetail.result.ol_total_price);
		}else{
			//实付款
			tvOrderPrice.setText("¥"+pushDetail.result.o_pay_price);
		}
		// ol_stock is shown as received, without formatting.
		tvTime.setText(pushDetail.result.ol_stock);
		// The back price appears only when non-empty; otherwise tvBuyPrice keeps its layout text.
		if (StringUtils.isNotEmpty(pushDetail.result.of_backprice)) {
			tvBuyPrice.setText("¥"+pushDetail.result.of_backprice);
		}

	}
}
