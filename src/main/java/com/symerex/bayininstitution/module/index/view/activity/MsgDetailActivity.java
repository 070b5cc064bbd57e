/*
 * Screen showing the detail of one push message. onCreate reads the "type" and "pushsend_id"
 * extras and asks PushDetailPresenter to load the detail. It sets the type icon at once, and fills
 * the text when the presenter calls back showPushDetail. Types "1" and "2" build HTML from string
 * resources wrapped around the result's s_title, while "10" shows the message content as plain
 * text. Type "2" also reveals a row that opens an institution authentication web page.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;
import com.symerex.bayininstitution.module.newsmsg.presenter.PushDetailPresenter;

/**
 * 功能：消息详情界面
 */
public class MsgDetailActivity extends BaseActivity implements PushDetailPresenter.PushDetailView {

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_start_ui)
    TextView tvStartUi;
    @BindView(R.id.rl_edit_news)
    RelativeLayout rlEditNews;
    /**
     * Set before the presenter is created and used by both updateTypeIcon and showPushDetail. It
     * must be non-null, since a switch on a null String throws NullPointerException.
     */
    private String type;
    private String pushSendId;
    private PushDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        setTitleBar("");
        type = getIntent().getStringExtra("type");
        pushSendId = getIntent().getStringExtra("pushsend_id");
        presenter = new PushDetailPresenter(this);
        // The load is started before the icon is set. showPushDetail only needs type, which is
        // already assigned, even if the callback comes back before updateTypeIcon runs.
        presenter.loadPushDetail(pushSendId);
        updateTypeIcon();
    }

    private void updateTypeIcon() {
        // A type other than "1", "2" or "10" leaves the icon unchanged and the edit row in its
        // layout default state.
        switch (type){
            case "1":
                ivType.setImageResource(R.mipmap.icn_global_examination_passed);
                break;
            case "2":
                // Only the rejected case shows the edit row whose click handler is onClicks below.
                rlEditNews.setVisibility(View.VISIBLE);
                ivType.setImageResource(R.mipmap.icn_global_audit_failure);
                break;
            case "10":
                ivType.setImageResource(R.mipmap.icn_global_notice);
                break;
        }
    }

    @OnClick({R.id.rl_edit_news})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_news:
                // The URL is ServerUrls.frontHost with the auth page path appended directly, so
                // frontHost must end with a separator.
                ActivityNavigator.startWebUrl(context, ServerUrls.frontHost+"institution/auth.html");
                break;
        }
    }

    @Override
    public void showPushDetail(PushMessageDetail pushDetail) {
        switch (type){
            case "1":
                // Html.fromHtml renders markup in the start and end resources around the title.
                // Types "1" and "2" need pushDetail.result to be non-null.
                String formatY = getResources().getString(R.string.review_yes_start) + pushDetail.result.s_title + getResources().getString(R.string.review_yes_end);
                tvInfo.setText(Html.fromHtml(formatY));
                break;
            case "2":
                String formatN = getResources().getString(R.string.review_no_start) + pushDetail.result.s_title + getResources().getString(R.string.review_no_end);
                tvInfo.setText(Html.fromHtml(formatN));
                break;
            case "10":
                // Type "10" uses the top-level content without HTML parsing, so any tags in it
                // show as literal text.
                tvInfo.setText(pushDetail.content);
                break;
        }
    }
}
