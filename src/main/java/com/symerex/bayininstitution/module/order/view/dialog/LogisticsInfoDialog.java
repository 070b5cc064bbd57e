/*
 * Shows one shipment's tracking details in a dialog and closes it from a close button. The data
 * arrives as a sticky EventBus event: registering inside onCreateView hands the stored
 * LogisticsModel to onMessageEvent at once, before any of its fields are read, so a LogisticsModel
 * must have been posted stickily before the dialog is shown. ButterKnife binds the views in
 * onCreateView, and onDestroyView both unregisters from EventBus and unbinds.
 */
package com.symerex.bayininstitution.module.order.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.module.order.model.LogisticsModel;
import com.symerex.bayininstitution.module.order.view.adapter.LogisticsInfoAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LogisticsInfoDialog extends DialogFragment {

    /**
     * Set only by onMessageEvent and read right after registration in onCreateView.
     */
    LogisticsModel logisticsModel;

    @BindView(R.id.iv_image)
    RoundedImageView ivImage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.listview)
    ListView listview;
    Unbinder unbinder;

    @Subscribe(sticky = true)
    public void onMessageEvent(LogisticsModel logisticsModel) {
        this.logisticsModel = logisticsModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View rootView = inflater.inflate(R.layout.dialog_logistics_info, (ViewGroup) window.findViewById(android.R.id.content), false);
        // The transparent window background lets the layout's own background show at the dialog's
        // edges, and the layout call makes the dialog span the screen width while its height
        // follows the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, rootView);

        ImageLoader.load(logisticsModel.qianshouInfo.comImage, ivImage);
        tvStatus.setText(logisticsModel.qianshouInfo.state);
        tvCompany.setText(logisticsModel.qianshouInfo.comName);
        tvNo.setText(logisticsModel.qianshouInfo.kuaidiNum);
        // Only the exact string "1" counts as signed, and any other value gives false; a null
        // value here throws, because equals is called on it.
        boolean isSign = logisticsModel.qianshouInfo.qianshouInfo.equals("1");
        LogisticsInfoAdapter adapter = new LogisticsInfoAdapter(getActivity(), logisticsModel.returnList, isSign);
        listview.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked(View view) {
        // Only tv_close is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
