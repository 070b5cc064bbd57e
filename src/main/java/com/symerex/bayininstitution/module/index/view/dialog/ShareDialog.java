/*
 * Bottom sheet that shares one web page to a social platform through the Umeng share SDK and then
 * credits a share task. The caller builds the dialog, which inflates and binds its layout at once,
 * then calls setShareContent to build webMedia. A tap on a platform row starts a ShareAction with
 * that media and shareListener. shareListener closes the dialog as soon as sharing starts; on
 * success it reports the share to the server and raises the local count of the first unfinished
 * share task. Cancel closes the dialog without sharing.
 */
package com.symerex.bayininstitution.module.index.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.TaskModel;

public class ShareDialog extends Dialog {

    Context context;

    /**
     * One listener instance serves all four platforms; its callbacks come from the share SDK, not
     * from this dialog's views.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The dialog is closed as soon as sharing starts, so the later callbacks below do not
            // rely on its views.
            dismiss();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // The server is told first; the local task list changes only in onSuccess, so a failed
            // request leaves the local counts as they were.
            ApiClient.INSTANCE.getApiService().markShareTask(UserSession.getInstance().getValidToken())
                    .compose(ApiClient.INSTANCE.schedulerTransformer()).subscribe(new ApiObserver<Object>() {
                @Override
                public void onSuccess(Object message) {
                    try {
                        //完成分享任务
                        if (UserSession.getInstance().isLoggedIn()) {
                            for (TaskModel task : UserSession.getInstance().getTasks()) {
                                // Only task type 3 counts. Example: a type-3 task at completed 1
                                // of total 2 becomes 2 of 2 and shows the toast; the next share
                                // skips it because 2 is not less than 2. The break means one share
                                // credits at most one task.
                                if (3 == task.task_type && task.status.completed < task.status.total) {
                                    ToastUtils.show(task.name + "任务完成，经验值+" + task.default_experience);
                                    task.status.completed += 1;
                                    break;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception while walking the task list is printed and swallowed, so a
                        // malformed task only skips the credit.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(String code, String error) {

                }
            });
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows the raw message of the failure reported by the share SDK.
            ToastUtils.show(t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    /**
     * initView runs inside the constructor, so the layout and click bindings exist before
     * setShareContent or any tap.
     */
    public ShareDialog(Context context) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        initView();
    }

    String articleId;
    String title;
    String description;
    String thumbUrl;
    String linkUrl;
    /**
     * Built only by setShareContent, so that method must run before a platform row is tapped.
     */
    UMWeb webMedia;

    /**
     * 设置分享内容
     * @param title 标题
     * @param description 内容描述
     * @param thumbUrl 图片地址
     * @param linkUrl 外链
     */
    public void setShareContent(String articleId,String title, String description, String thumbUrl, String linkUrl) {
        this.articleId = articleId;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.linkUrl = linkUrl;

        // The fields above keep the values as passed; the trimming below changes only the
        // parameters used for webMedia.
        webMedia = new UMWeb(linkUrl);

        // Title and description are cut to their first 50 chars; a 60-char title keeps chars 0 to
        // 49.
        if (null != title && title.length() > 50) {
            title = title.substring(0, 50);
        }

        if (null != description && description.length() > 50) {
            description = description.substring(0, 50);
        }

        // An empty title falls back to a fixed app name, an empty thumbUrl to the app logo and an
        // empty description to the slogan string, so webMedia always gets all three.
        webMedia.setTitle(StringUtils.isEmpty(title)?"示例应用":title);//标题
        if(StringUtils.isEmpty(thumbUrl)){
            webMedia.setThumb(new UMImage(this.context, R.mipmap.ic_logo)); //缩略图
        }else{
            webMedia.setThumb(new UMImage(this.context, thumbUrl)); //缩略图
        }

        if(StringUtils.isEmpty(description)){
            webMedia.setDescription(this.context.getString(R.string.slogan));
        }else{
            webMedia.setDescription(description);//描述
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setContentView below then places it in the dialog window.
        View view = inflater.inflate(R.layout.dialog_share, null);
        // The Unbinder returned here is not kept, so the click wiring lasts as long as the dialog.
        ButterKnife.bind(this,view);
        //获取Dialog所在的窗体
        Window dialogWindow = ShareDialog.this.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //将布局设置给Dialog
        setContentView(view);
        // The transparent background means only the inflated layout is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width and content height, set after setContentView.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_qq, R.id.ll_pyq, R.id.ll_qzone, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                // The context is cast to Activity, so the dialog must be built with an Activity
                // context or this tap throws ClassCastException.
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(webMedia)
                        .setCallback(shareListener).share();
                break;
            case R.id.ll_qq:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ).withMedia(webMedia)
                        .setCallback(shareListener).share();
                break;
            case R.id.ll_pyq:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(webMedia)
                        .setCallback(shareListener).share();
                break;
            case R.id.ll_qzone:
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE).withMedia(webMedia)
                        .setCallback(shareListener).share();
                break;
            case R.id.tv_cancle:
                // Cancel only closes the dialog; no share starts, so shareListener gets no
                // callback.
                dismiss();
                break;
        }
    }
}
