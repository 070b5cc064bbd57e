/*
 * Collects a student's name, age, phone and note for one course and places its order.
 * onCommitClicked builds a StudentInformationModel from the four inputs and sends nothing unless
 * name and phone are non-empty. It then calls buyOrder with the "id" and "shopType" extras and a
 * fixed "1". On success it saves the student to UserSession, hands the new order's id, amount and
 * order_sn to ActivityNavigator.startSchoolPay, and closes. On failure the screen stays open and
 * keeps the inputs.
 */
package com.symerex.bayininstitution.module.shop.view.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.school.model.OrderModel;
import com.symerex.bayininstitution.module.shop.model.StudentInformationModel;

/**
 * 确认课程订单: the student's details for the course "id" (goods type "shopType"); committing
 * places the order and opens its payment.
 */
public class SchoolOrderCommitActivity extends BaseActivity {
    EditText etName;
    EditText etAge;
    EditText etPhone;
    EditText etNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_order_commit_act);
        etName = findViewById(R.id.et_name);
        etAge = findViewById(R.id.et_age);
        etPhone = findViewById(R.id.et_phone);
        etNote = findViewById(R.id.et_note);
        findViewById(R.id.tv_commit).setOnClickListener(v -> onCommitClicked());
        setTitleBar("确认订单");
    }

    public void onCommitClicked() {
        StudentInformationModel info = new StudentInformationModel();
        info.title = etName.getText().toString();
        info.age_num = etAge.getText().toString();
        info.telephone = etPhone.getText().toString();
        info.note_texta = etNote.getText().toString();
        // Age and note may be empty; only name and phone are required. For example, a name with a
        // blank phone shows the toast and sends no request.
        if (StringUtils.isEmpty(info.title) || StringUtils.isEmpty(info.telephone)) {
            ToastUtils.show("请填写学员姓名和电话");
            return;
        }
        // No input here fills sex_id or xuexijichu_id, so on a freshly built model they go out as
        // null.
        ApiClient.INSTANCE.getApiService().buyOrder(getIntent().getStringExtra("id"), "1", getIntent().getStringExtra("shopType"),
                info.title, info.sex_id, info.xuexijichu_id, info.telephone, info.age_num, info.note_texta)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel model) {
                        // Saved only after the server accepts the order, so a failed commit leaves
                        // the stored student unchanged.
                        UserSession.getInstance().saveStudentInfo(info);
                        ActivityNavigator.startSchoolPay(context, model.order_id, model.order_info.order_amount, model.order_info.order_sn, info);
                        // Closing after handing over to payment means going back from payment does
                        // not return to this form for an order already placed.
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
