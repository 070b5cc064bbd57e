/*
 * Shows a protocol text in a dialog with a transparent, full-width window. The dialog has a title
 * picked by protocol type and an HTML body rendered in a WebView. Type and body reach onCreateView
 * from the two-argument constructor's fields, or from the arguments bundle after recreation
 * through the empty constructor. loadContent needs the type to be non-null, and the close icon
 * dismisses the dialog.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.StringUtils;

public class AboutPriteclDialog extends DialogFragment {

    @BindView(R.id.tv_content)
    WebView webview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String bodyHtml;
    private String protocolType;

    /**
     * The system recreates the dialog through this constructor; type and body then come back from
     * the arguments in onCreateView.
     */
    public AboutPriteclDialog() {
    }

    /**
     * Type and body are also kept in the arguments, which are saved with the fragment's state.
     */
    @SuppressLint("ValidFragment")
    public AboutPriteclDialog(String type, String bodyHtml) {
        this.protocolType = type;
        this.bodyHtml = bodyHtml;
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("bodyHtml", bodyHtml);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is non-null only for a fragment shown as a dialog, so this window setup
        // depends on the fragment being shown that way.
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_about_pritecl, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
        // A null type means the fields were lost on recreation, so both values are read back from
        // the arguments the constructor stored.
        if (protocolType == null) {
            protocolType = getArguments().getString("type");
            bodyHtml = getArguments().getString("bodyHtml");
        }
        loadContent();
        return view;
    }

    @OnClick(R.id.iv_close)
    public void onClicks() {
        dismiss();
    }

    private void loadContent() {

        // The type is compared against three Constants values; any other type leaves the title
        // from the layout unchanged.
        if (protocolType.equals(Constants.userProtocolType)){
            tvTitle.setText("蓝鲸用户协议");
        }else if (protocolType.equals(Constants.rechargeProtocolType)){
            tvTitle.setText("蓝鲸充值协议");
        }else if (protocolType.equals(Constants.privacyProtocolType)){
            tvTitle.setText("蓝鲸隐私协议");
        }

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setAppCacheEnabled(false);//设置是否使用缓存
        webview.getSettings().setDomStorageEnabled(true);//开启DOM
        webview.getSettings().setJavaScriptEnabled(true);
        // The body is wrapped in html tags together with the shared head markup from StringUtils
        // and loaded against about:blank, so relative links have no real base.
        webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + bodyHtml + "</html>", "text/html", "utf-8", null);

    }
}
