/*
 * Collects a courier tracking number and an optional name chosen from a list, then hands both to a
 * confirm listener. onAttach stores the context, and onCreateView inflates the layout into a
 * transparent full-width window and binds the views. If menu items exist, it fills the list with a
 * single-selection adapter whose taps copy the chosen value into tvName. The confirm button
 * rejects an empty number and otherwise dismisses and reports the number with tvName's text.
 * menuItems is read only in onCreateView, so it must be assigned before the dialog shows.
 */
package com.symerex.bayininstitution.module.share.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.model.MenuListModel;
import com.symerex.bayininstitution.common.utils.PopupUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;

import java.util.List;

public class ShareInstrumentBackDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.et_no)
    EditText etNo;
    @BindView(R.id.iv_name_cancle)
    ImageView ivNameCancle;
    @BindView(R.id.iv_name_sure)
    ImageView ivNameSure;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Captured in onAttach and used only to build the list adapter.
     */
    Context context;

    /**
     * Null or empty hides tvName and leaves the list as the layout defines it; each item's select
     * flag is rewritten on every tap.
     */
    List<MenuListModel> menuItems;

    /**
     * If null, a valid confirm does nothing and the dialog stays open.
     */
    OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(String expressNum, String expressName);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.lv_data)
    ListView lv_data;


    @Override
    public void onAttach(Activity activity) {
        this.context = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        // Inflated against the window's content view with attachToRoot false, so layout params
        // resolve from that parent without adding the view twice.
        View view = inflater.inflate(R.layout.dialog_back_instrument, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent window background lets the layout's own background show; the width then
        // fills the screen and the height wraps its content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Binding must follow inflation; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        if (menuItems == null || menuItems.size() == 0) {
            tvName.setVisibility(View.GONE);
        }else {
            lv_data.setVisibility(View.VISIBLE);
            PopupUtils.MenuAdapter adapter = new PopupUtils.MenuAdapter(context, menuItems);
            lv_data.setAdapter(adapter);
            lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                    // single selection: clear all, then mark the tapped item
                    for (MenuListModel menu : menuItems
                    ) {
                        menu.select = false;
                    }
                    menuItems.get(position).select = true;
                    adapter.notifyDataSetChanged();
                    // This text is what confirm later sends as the name.
                    tvName.setText(menuItems.get(position).value);
                }
            });
        }

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so nothing may touch them once the view
        // is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_name_cancle, R.id.iv_name_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_name_cancle:
                dismiss();
                break;
            case R.id.iv_name_sure:
                String no = etNo.getText().toString();
                // An empty number shows a toast and returns early, keeping the dialog open for
                // another try.
                if (StringUtils.isEmpty(no)){
                    ToastUtils.show("请输入快递编号");
                    return;
                }
                if (listener != null){
                    // The dialog is dismissed before the callback runs, so the listener sees it
                    // already closing.
                    dismiss();
                    // The name is tvName's current text: the last tapped item's value, or the
                    // layout's initial text if nothing was tapped.
                    listener.onConfirm(no,tvName.getText().toString());
                }
                break;
        }
    }
}
