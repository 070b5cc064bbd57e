/*
 * Reason picker and submit screen. REASONS are wrapped as MonryListModel cells in a grid. Picking
 * a cell stores its id and label, and the title menu's submit sends them. Whether order_id is
 * present decides the request: a refund query whose result opens TuiKeDialog, or a booking
 * cancellation that leads to the success screen.
 */
package com.symerex.bayininstitution.module.curriculum.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.curriculum.view.adapter.MoneyOptionAdapter;
import com.symerex.bayininstitution.module.curriculum.view.dialog.TuiKeDialog;
import com.symerex.bayininstitution.module.user.model.MonryListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a reason and a note, then either refunds an order ("order_id": the server's figures are
 * shown in TuiKeDialog before the refund is sent) or cancels a booking ("lesson_id",
 * "appointment_id", "time_id").
 */
public class ApplyRetreatActivity extends BaseActivity {

    /**
     * Order matters only through the ids MoneyOptionAdapter reports for these cells.
     */
    private static final String[] REASONS = {"时间冲突", "不想学了", "其他原因"};

    private EditText etContent;
    /**
     * Stays 0 until a reason is picked; only the cancellation request sends it.
     */
    private int reasonId;
    /**
     * null until a pick. submit refuses to send while it is empty.
     */
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_retreat);
        etContent = findViewById(R.id.et_content);
        GridView gridView = findViewById(R.id.gridView);
        List<MonryListModel> items = new ArrayList<>();
        for (String text : REASONS) {
            MonryListModel item = new MonryListModel();
            item.money = text;
            items.add(item);
        }
        MoneyOptionAdapter adapter = new MoneyOptionAdapter(this, items);
        adapter.setOnMoneySelectListener((id, money) -> {
            reasonId = id;
            reason = money;
        });
        gridView.setAdapter(adapter);
        String type = getIntent().getStringExtra("type");
        // The same type string titles the screen and is passed on to the success screen.
        setTitleWithMenu(type, "提交", v -> submit(type));
    }

    private void submit(String type) {
        // Nothing is sent until a reason has been picked.
        if (StringUtils.isEmpty(reason)) {
            ToastUtils.show("请选择原因");
            return;
        }
        String note = etContent.getText().toString();
        String orderId = getIntent().getStringExtra("order_id");
        // The order_id extra alone picks the path. Without it, the three booking extras are read
        // instead, and they may be null if absent.
        if (orderId != null) {
            ApiClient.INSTANCE.getApiService().refund(orderId, "0", reason, note)
                    .compose(ApiClient.INSTANCE.schedulerTransformer())
                    .subscribe(new ApiObserver<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            // The activity stays open under the dialog, so the user can come back
                            // and change the reason or note.
                            new TuiKeDialog(orderId, reason, note, data).show(getSupportFragmentManager(), "tuike");
                        }

                        @Override
                        public void onError(String code, String msg) {
                            ToastUtils.show(msg);
                        }
                    });
            // Without this return, a refund would also send a cancellation.
            return;
        }
        // The cancellation sends the reason's id, while the refund sends its label text.
        ApiClient.INSTANCE.getApiService().cancelAppointment(getIntent().getStringExtra("lesson_id"),
                getIntent().getStringExtra("appointment_id"), getIntent().getStringExtra("time_id"), String.valueOf(reasonId), note)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        ActivityNavigator.startApplySuccess(ApplyRetreatActivity.this, type);
                        // Finishing after starting the success screen means Back does not return
                        // to this form.
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
}
