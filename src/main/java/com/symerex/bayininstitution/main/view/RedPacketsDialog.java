/*
 * Shows a dialog fragment with a title and content text bound through ButterKnife, which a close
 * icon dismisses.
 */
package com.symerex.bayininstitution.main.view;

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
import butterknife.OnClick;

import com.symerex.bayininstitution.R;

/**
 * @describe:首页活动-天降红包
 */
public class RedPacketsDialog extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        // The content frame is passed only so the root gets layout params; attachToRoot is false
        // because onCreateView must return the view unattached.
        View dialogView = inflater.inflate(R.layout.dialog_red_packets, (ViewGroup) window.findViewById(android.R.id.content), false);
        // A transparent window background lets the layout's own shape show, and the width fills
        // the screen while the height wraps the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

//             内部控件的初始化

        ButterKnife.bind(this, dialogView);

        setupViews();

        return dialogView;
    }

    private void setupViews() {
    }

    @OnClick(R.id.iv_close)
    public void onClicks() {
        this.dismiss();
    }


}
