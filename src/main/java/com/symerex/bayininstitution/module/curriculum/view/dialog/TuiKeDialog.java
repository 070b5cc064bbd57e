/*
 * Holds the order, reason, note and figure object for one drop request and keeps a copy of them in
 * the fragment arguments. onCreateView restores those values when needed, inflates dialog_tuike
 * and sizes the window. setupViews then fills the text and wires the two buttons. A confirm tap
 * subscribes to ApiClient's refund call. On success it posts a ConfirmEvent on the default
 * EventBus, opens the apply-success screen and closes the dialog; on failure the server message
 * shows as a toast and the dialog stays open.
 */
package com.symerex.bayininstitution.module.curriculum.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.ConfirmEvent;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirmation dialog for dropping a course. It shows the hour and refund figures from data, and
 * on confirm it sends the drop request for orderId, reason and note.
 */
public class TuiKeDialog extends DialogFragment {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private JSONObject data;
    private String orderId;
    private String reason;
    private String note;
    /** The drop request while it is out; dropped with the dialog so a late answer finds no screen. */
    private Disposable refund;

    /**
     * The values are also kept in the arguments, so a dialog that the system rebuilds through the
     * no-argument constructor reads them back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public TuiKeDialog(String orderId, String reason, String note, JSONObject data) {

        this.orderId = orderId;
        this.reason = reason;
        this.note = note;
        this.data = data;
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("reason", reason);
        args.putString("note", note);
        args.putSerializable("data", data);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; all fields stay null until onCreateView reads
     * the arguments.
     */
    public TuiKeDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null data is taken to mean the fields were not set by the other constructor, and all
        // four values are then read back from the arguments.
        if (data == null) {
            orderId = getArguments().getString("orderId");
            reason = getArguments().getString("reason");
            note = getArguments().getString("note");
            data = (JSONObject) getArguments().getSerializable("data");
        }
        Window window = getDialog().getWindow();
        // The content frame is passed as parent so the root's layout params are applied, but the
        // view is not attached, because the caller of onCreateView adds it.
        View view = inflater.inflate(R.layout.dialog_tuike, (ViewGroup) window.findViewById(android.R.id.content), false);
        // The transparent background removes the default dialog colour behind the layout.
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog as wide as the window and
        // as tall as its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must run before setupViews, which uses the three bound views.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refund != null) {
            refund.dispose();
        }
    }

    private void setupViews() {
        // Reads text1, text2 and text3 from data as total lessons, lessons not yet written off and
        // expected refund. For example, 20, 8 and 800.00 appear in one line as three labelled
        // figures, each followed by its unit.
        tvInfo.setText("课程总课时：" + data.getString("text1") + "节" + "    " + "未核销课时：" + data.getString("text2") + "节" + "    " + "预计退款金额：" + data.getString("text3") + "元");
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The second argument is always the fixed string "1"; orderId, reason and note are
                // passed as received.
                ApiClient.INSTANCE.getApiService().refund(orderId, "1", reason, note)
                        .compose(ApiClient.INSTANCE.schedulerTransformer())
                        .subscribe(new ApiObserver<JSONObject>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                refund = d;
                            }

                            @Override
                            public void onSuccess(JSONObject s) {
                                EventBus.getDefault().post(new ConfirmEvent());
                                // The success screen is started from the hosting activity before
                                // the dialog dismisses itself.
                                ActivityNavigator.startApplySuccess(TuiKeDialog.this.getActivity(), "退课");
                                TuiKeDialog.this.dismiss();

                            }

                            @Override
                            public void onError(String code, String msg) {
                                // Only the message is shown; the code is not used.
                                ToastUtils.show(msg);
                            }
                        });
            }
        });
    }
}
