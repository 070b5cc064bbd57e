/*
 * Shows one article passed in the launching Intent under "cms" and loads its full record through
 * an ArticlePresenter. The body is rendered in a WebView, either as a remote URL or as inline
 * HTML. The activity implements the presenter's ArticleView callbacks: showArticle fills the
 * header and the like row, showShare opens a reused share dialog, and onSubmitRejected and
 * onSubmitted flip the like state and count stored on the shared cmsModel. The like row reads
 * cmsModel.article_like to decide what to submit, and the delayed handler and both submit
 * callbacks keep that field in step. Activity results are forwarded to UMShareAPI, which is
 * released in onDestroy.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.NetworkUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.index.model.IndexCmsModel;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.index.request.ArticlePresenter;
import com.symerex.bayininstitution.module.index.view.dialog.ShareDialog;
import com.symerex.bayininstitution.module.user.model.TaskModel;

public class CmsDetailActivity extends BaseActivity implements ArticlePresenter.ArticleView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_visible)
    TextView tvVisible;
    @BindView(R.id.iv_parise)
    ImageView ivParise;
    @BindView(R.id.ll_parise)
    LinearLayout ll_parise;
    @BindView(R.id.tv_parise)
    TextView tv_parise;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Holds the value last sent to submitRecord: 1 when the article currently reads as liked
     * ("1"), otherwise 2.
     */
    int likeState;
    /**
     * Starts as the model from the intent and is replaced by the loaded article in showArticle, so
     * every later handler works on the loaded copy.
     */
    IndexCmsModel cmsModel;
    ArticlePresenter presenter;
    ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_cms_detail_act);
        // The status bar is tinted white only above API 22 (LOLLIPOP_MR1).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }

        ButterKnife.bind(this);
        // When the extra is missing, setup stops here: no title menu is added, no presenter is
        // created and nothing is loaded, so presenter stays null.
        cmsModel = (IndexCmsModel) getIntent().getSerializableExtra("cms");
        if (cmsModel == null) {
            return;
        }
        // The share icon asks the presenter for share data first, and the dialog opens only when
        // showShare receives that data.
        setTitleWithMenuIcon("", R.mipmap.share_black, (v) -> onShareClicked(v));
        initViews();
    }

    private void onShareClicked(View v) {
        presenter.loadShare(cmsModel.article_id);
    }

    private void initViews() {
        // The presenter is created before loadArticle so its callbacks can reach this view. The
        // title is set from the intent model at once and set again when the full article arrives.
        presenter = new ArticlePresenter(this);
        presenter.loadArticle(cmsModel.article_id);
        tvTitle.setText(cmsModel.title);
        //禁用滚动条
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        // DOM storage and JavaScript are turned on so script-driven article pages can render,
        // while the app cache stays off.
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
    }


    /**
     * Before submitting, the like toggle needs a non-empty session token, and without one it opens
     * login as a new task. It also needs a network connection, and without one it shows a toast.
     */
    @OnClick(R.id.ll_parise)
    public void onViewClicked() {
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            ActivityNavigator.startLoginNewTask(context);
            return;
        }
        if (NetworkUtils.getNetworkState() == NetworkUtils.NetworkState.NETWORK_NO) {
            ToastUtils.show("当前无网络状态");
            return;
        }
        // For example, article_like "1" sends likeState 1, while "0" or any other value sends 2.
        if (cmsModel.article_like.equals("1")) {
            likeState = 1;
        } else {
            likeState = 2;
        }
        presenter.submitRecord(cmsModel.article_id, likeState);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so share flows started from the dialog can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showArticle(final IndexCmsModel article) {
        // The field is replaced before the null check, and the check skips rendering once
        // onDestroy has cleared the webview. Any exception is printed and swallowed, so the steps
        // after the failing line are skipped.
        cmsModel = article;
        if (webview != null) {
            try {
                llContent.setVisibility(View.VISIBLE);
                tvTitle.setText(cmsModel.title);
                cmsModel.article_collect = article.article_collect;
                tvVisible.setText("阅读 " + article.click_count);
                tv_time.setText(article.add_time);
                if (article.content.startsWith("http") || article.content.startsWith("www.")) {
                    webview.loadUrl(article.content);
                } else {
                    webview.loadDataWithBaseURL("about:blank", "<html>" + StringUtils.getHeadHtml() + article.content + "</html>", "text/html", "utf-8", null);
                }

                // The like row is revealed one second later. At that point it shows the count and
                // icon and resets cmsModel.article_like to exactly "1" or "0".
                new Handler() {
                    @Override
                    public void handleMessage(final Message msg) {
                        super.handleMessage(msg);
                        ll_parise.setVisibility(View.VISIBLE);
                        tv_parise.setText("点赞 " + article.like_count);
                        if (article.article_like.equals("1")) {
                            cmsModel.article_like = "1";
                            ivParise.setImageResource(R.mipmap.thumbs_button_sel);
                        } else {
                            cmsModel.article_like = "0";
                            ivParise.setImageResource(R.mipmap.thumbs_button_nor);
                        }
                    }
                }.sendEmptyMessageDelayed(0, 1000);
                // For a logged-in user, only the first task of type 2 whose completed count is
                // below total gets one more completion and a reward toast. For example, completed
                // 2 of total 3 becomes 3, so that task is skipped on the next article.
                if (UserSession.getInstance().isLoggedIn()) {
                    for (TaskModel taskModel : UserSession.getInstance().getTasks()) {
                        if (2 == taskModel.task_type && taskModel.status.completed < taskModel.status.total) {
                            ToastUtils.show(taskModel.name + "任务完成，经验值+" + taskModel.default_experience);
                            taskModel.status.completed++;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void showShare(ShareModel shareModel) {
        // The dialog is built and filled only on the first share, and later shares reopen it with
        // that first content.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
            shareDialog.setShareContent(cmsModel.article_id, shareModel.title, shareModel.description, shareModel.cover_image, shareModel.jumplink);
        }
        shareDialog.show();
    }

    @Override
    public void onSubmitRejected() {
        // Marks the article liked and raises like_count by one, so "5" becomes "6". like_count
        // must hold an integer string for the parse to succeed.
        cmsModel.article_like = "1";
        cmsModel.like_count = String.valueOf(Integer.parseInt(cmsModel.like_count) + 1);
        tv_parise.setText("点赞 " + cmsModel.like_count);
        ivParise.setImageResource(R.mipmap.thumbs_button_sel);
    }

    @Override
    public void onSubmitted() {
        // Marks the article not liked and lowers like_count by one, so "6" becomes "5".
        cmsModel.article_like = "0";
        cmsModel.like_count = String.valueOf(Integer.parseInt(cmsModel.like_count) - 1);
        tv_parise.setText("点赞 " + cmsModel.like_count);
        ivParise.setImageResource(R.mipmap.thumbs_button_nor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed and the webview is destroyed and then nulled, so showArticle's
        // null check skips any late callback.
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }
        UMShareAPI.get(this).release();
    }
}
