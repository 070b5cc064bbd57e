/*
 * Settings screen that shows the app version and cache size and offers logout, phone help, cache
 * clearing, an update check and an about page. onCreate hides logout when the session has no valid
 * token and starts a background task that measures the cache; the same task runs again after a
 * clear. Bound clicks are routed by view id in onViewClicked. UpdateChecker calls back onUpdate
 * with the server model, and its version is compared with the installed one to choose between a
 * toast and an update dialog.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.model.UpdateModel;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.AppUtils;
import com.symerex.bayininstitution.common.utils.FileUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.BaseDialog;
import com.symerex.bayininstitution.main.view.update.UpdateChecker;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements UpdateChecker.UpdateListener {


    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_setting_logout)
    TextView tv_setting_logout;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    /**
     * Last measured size text, used in the clear-cache prompt; it stays null until the first
     * measurement finishes.
     */
    private String cacheSize;
    private UpdateChecker updateChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);
        ButterKnife.bind(this);
        setTitleBar(getString(R.string.setting));


        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            tv_setting_logout.setVisibility(View.GONE);
        }
        tvUpdate.setText("V"+AppUtils.getVersionName(this));
        updateChecker = new UpdateChecker(this);
        loadCacheSize();
    }


    private void loadCacheSize() {
        // Each call replaces cacheTask, so onDestroy cancels only the most recent measurement.
        cacheTask = new AsyncTask<Object, Object, String>() {
            @Override
            protected String doInBackground(Object... objects) {
                String size = null;
                try {
                    size = FileUtils.getCacheSize();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed measurement is shown as 0.00M rather than as an error.
                    size = "0.00M";
                }
                return size;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                cacheSize = s;
                tvCache.setText(s);
            }
        };
        cacheTask.execute();
    }

    /**
     * Assigned by loadCacheSize, which onCreate calls, so it is already set when onDestroy runs.
     */
    AsyncTask cacheTask;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a running task makes AsyncTask skip onPostExecute, so the label of a
        // destroyed screen is not updated.
        cacheTask.cancel(true);
    }

    @OnClick({R.id.tv_setting_logout, R.id.ll_help, R.id.ll_cache, R.id.ll_about, R.id.ll_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting_logout:
                new AlertDialog.Builder(context).setTitle("提示").setMessage("确定退出登录?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The local session is cleared first, then the WEIXIN and QQ
                        // authorisations are removed; authListener ignores their outcome, so the
                        // screen finishes without waiting. LoginMsgEvent tells other subscribers
                        // that the login state changed.
                        UserSession.getInstance().clearUser();
                        UMShareAPI.get(context).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        UMShareAPI.get(context).deleteOauth(SettingActivity.this, SHARE_MEDIA.QQ, authListener);
                        EventBus.getDefault().post(new LoginMsgEvent());
                        finish();
                    }
                }).setNegativeButton("取消", null).show();
                break;
            case R.id.ll_help:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-00000000"));
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // NEW_TASK is set on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_cache:
                new BaseDialog("清理缓存", "确认清理" + cacheSize + "的缓存？", "取消", "确认", new BaseDialog.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // clearCache runs directly in the callback, then loadCacheSize measures
                        // again in the background and refreshes both the label and cacheSize.
                        FileUtils.clearCache();
                        loadCacheSize();
                        ToastUtils.show("清除成功");
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.ll_update:
                updateChecker.checkUpdate();
                break;
            case R.id.ll_about:
                ActivityNavigator.startAboutUs(context);
                break;
        }
    }

    /**
     * All four callbacks are empty, so the outcome of removing an authorisation is never reported.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    @Override
    public void onUpdate(UpdateModel updateModel) {
        try {
            final String strVer = updateModel.app_version;
            // A set value of "1" marks a forced update; a null set or app_version throws and ends
            // in the catch.
            final boolean isForce = updateModel.set.equals("1");
            String oldApp = AppUtils.getVersionName(context);
            String[] splitNew = strVer.split("\\.");
            String[] splitOld = oldApp.split("\\.");
            // The first three dot-separated parts are compared as numbers, one after another, so
            // "1.10.0" is newer than "1.9.0". A part that is reached but missing or not a number
            // throws and lands in the catch.
            int newer = 0;
            for (int i = 0; i < 3 && newer == 0; i++) {
                newer = Integer.compare(Integer.parseInt(splitNew[i]), Integer.parseInt(splitOld[i]));
            }
            // Equal versions also count as current, so 1.2.0 against 1.2.0 gives the up-to-date
            // toast.
            if (newer <= 0) {
                ToastUtils.show("已经是最新版本");
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(updateModel.title);
                builder.setMessage(updateModel.content);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(updateModel.url);
                        intent.setData(content_url);
                        startActivity(intent);
                        //强制更新时重新弹出对话框
                        if (isForce) {
                            builder.show();
                        }
                    }
                });
                // Back and outside taps cannot close the dialog; a forced update also gets no
                // negative button, which leaves the positive button as the only exit.
                builder.setCancelable(false);
                if (!isForce) builder.setNegativeButton("取消", null);
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a null field or a version with too few parts, is reported as
            // already up to date.
            ToastUtils.show("已经是最新版本");
        }
    }
}
