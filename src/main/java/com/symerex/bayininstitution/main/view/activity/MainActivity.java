/*
 * Hosts the app's four main pages in a pager that the user cannot swipe, switched by the bottom
 * bar. It checks for an app update at start and shows a dialog when the server version is newer.
 * It registers the Getui push services and sets push tags from the session on each resume and
 * login event, and forwards permission results and crop results to the mine page. EventBus events
 * can send it back to page 0 or stop push on logout, and two back presses within one second exit
 * the app.
 */
package com.symerex.bayininstitution.main.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.model.UpdateModel;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ActivityCollector;
import com.symerex.bayininstitution.common.utils.AppUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.bottom.BottomBar;
import com.symerex.bayininstitution.common.views.bottom.BottomBarLayout;
import com.symerex.bayininstitution.common.views.viewpager.NoScrollViewPager;
import com.symerex.bayininstitution.main.receiver.GeTuiIntentService;
import com.symerex.bayininstitution.main.receiver.GeTuiPushService;
import com.symerex.bayininstitution.main.view.update.UpdateChecker;
import com.symerex.bayininstitution.module.community.view.fragment.MineSchoolFragment;
import com.symerex.bayininstitution.module.index.view.fragment.IndexFragment;
import com.symerex.bayininstitution.module.index.view.fragment.LessonOrderMainFragment;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;
import com.symerex.bayininstitution.module.user.model.TaskActionEvent;
import com.symerex.bayininstitution.module.user.view.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe:app主activity
 */
public class MainActivity extends BaseActivity implements UpdateChecker.UpdateListener {

    @BindView(R.id.bbl)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;

    /**
     * This same list object is passed to the adapter, so its order is the page order.
     */
    List<Fragment> fragments = new ArrayList<>();
    MainPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;
    /**
     * Kept so permission and crop results, which arrive at the activity, can be forwarded to the
     * mine page.
     */
    private MineFragment mineFragment;
    private UpdateChecker updateChecker;
    private LessonOrderMainFragment lessonOrderFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later the window is kept out of full screen and the navigation bar
            // made translucent.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Only on API 23 and later is the status bar colored white, with alpha 0.
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        setContentView(R.layout.act_main);
        // Must come before initFragments, which ends by calling updateChecker.checkUpdate().
        updateChecker = new UpdateChecker(this);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Binding must happen before initFragments, whose pager setup uses the bound pager and
        // bottom bar.
        ButterKnife.bind(this);
//        初始化fragment
        initFragments();

        // 注册个推
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the intent service is registered again and the tags resent each
        // time the screen returns.
        updatePushTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent msgEvent) {
        // An empty token after a login event is taken as logged out and the push service is
        // stopped; otherwise tags are sent for the new user.
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())) {
            PushManager.getInstance().stopService(getApplicationContext());
        } else {
            updatePushTags();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskActionEvent actionEvent) {
        // Every action type except 1 switches back to page 0, the index page.
        if (1 != actionEvent.type) {
            mVpContent.setCurrentItem(0);
        }
    }

    /**
     * Registers the custom intent service, then, when the session has a user id, sends that id,
     * plus the nickname if present, as push tags.
     */
    private void updatePushTags() {

        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);

        if (StringUtils.isNotEmpty(UserSession.getInstance().getId())) {
            String[] tagNames;
            if (StringUtils.isNotEmpty(UserSession.getInstance().getUser().nickname)) {
                // Example: id "42" and nickname "Ann" give two tags; an empty nickname leaves only
                // "42".
                tagNames = new String[]{
                        UserSession.getInstance().getId(),
                        UserSession.getInstance().getUser().nickname
                };
            } else {
                tagNames = new String[]{
                        UserSession.getInstance().getId()
                };
            }

            Tag[] tags = new Tag[tagNames.length];
            for (int i = 0; i < tagNames.length; i++) {
                Tag tag = new Tag();
                tag.setName(tagNames[i]);
                tags[i] = tag;
            }
            // The current time in milliseconds, as a string, is the serial number of this tag
            // request.
            PushManager.getInstance().setTag(this.getApplicationContext(), tags, "" + System.currentTimeMillis());
        }
    }

    /**
     * The add order fixes the page indexes: 0 index, 1 lesson orders, 2 mine, 3 school. Other code switches
     * to page 0 by number.
     */
    private void initFragments() {
//        默认设置viewpager
        fragments.add(new IndexFragment());
        lessonOrderFragment = new LessonOrderMainFragment();
//        添加课程订单管理模块fragment
        fragments.add(lessonOrderFragment);
//        添加我的模块fragment
        mineFragment = new MineFragment();
        fragments.add(mineFragment);
        fragments.add(new MineSchoolFragment());

        initViewPager();

        updateChecker.checkUpdate();
    }

    private void initViewPager() {
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new MainPagerAdapter(fragmentManager, fragments);
        mVpContent.setAdapter(pagerAdapter);
        // The limit equals the page count, 4, so every page stays alive once created.
        mVpContent.setOffscreenPageLimit(fragments.size());
        // Swipes are off, so pages change only through the bottom bar or code.
        mVpContent.setPagingEnabled(false);

        mBottomBarLayout.setViewPager(mVpContent);
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBar bottomBar, int previousPosition, int currentPosition) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show it.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a press at 5000 ms shows the toast, and one at 5800 ms exits; a press at 6200
        // ms instead shows the toast again and restarts the window.
        if (currentTimeMillis - lastBackPressTime > 1000) {
            ToastUtils.show("再按一次退出乐坊");
            lastBackPressTime = currentTimeMillis;
        } else {
            ActivityCollector.getInstance().exitApp();
        }
    }

    class MainPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = null;

        public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager every item changed, so a data-set change rebuilds all
            // pages.
            return POSITION_NONE;
        }

        @Override
        public Parcelable saveState() {
            // Returning null keeps the adapter from saving any state of its own.
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 160 leads to the camera and 161 to the gallery; an empty or denied result shows
        // the permission dialog with 1 or 2 instead.
        switch (requestCode) {
            case 160:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mineFragment.openCamera();
                } else {
                    mineFragment.showPermissionDialog(1);
                }
                break;
            case 161:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mineFragment.openGallery();
                } else {
                    mineFragment.showPermissionDialog(2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * app更新
     *
     * @param model
     */
    @Override
    public void onUpdate(UpdateModel model) {
        // Any loading indicator is hidden before the version check, even when no dialog follows.
        hideLoading();
        try {
            String applicationVersion = model.app_version;
            // set equal to "1" makes the update required; a null set throws and is caught below,
            // so no dialog appears.
            final boolean isMustUpdate = model.set.equals("1");
            String appVersion = AppUtils.getVersionName(context);
            String[] applicationVersionParts = applicationVersion.split("\\.");
            String[] appVersionParts = appVersion.split("\\.");
            // Only the first three dotted parts are compared, part by part, as one integer, for
            // example "2.1.3" becomes 2001003. Fewer than three parts throws, is caught, and no
            // dialog appears.
            int applicationVersionNum = Integer.parseInt(applicationVersionParts[0]) * 1000000 + Integer.parseInt(applicationVersionParts[1]) * 1000 + Integer.parseInt(applicationVersionParts[2]);
            int appVersionNum = Integer.parseInt(appVersionParts[0]) * 1000000 + Integer.parseInt(appVersionParts[1]) * 1000 + Integer.parseInt(appVersionParts[2]);
            // Only a strictly lower installed version shows the dialog; an equal or higher one
            // shows nothing.
            if (appVersionNum < applicationVersionNum) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(model.title);
                builder.setMessage(model.content);
                builder.setPositiveButton("确定", (dialog, which) -> {
                    openUpdateUrl(model, isMustUpdate, builder, dialog, which);
                });
                // Not cancelable, and a required update gets no cancel button, so the dialog can
                // only be left through the confirm button.
                builder.setCancelable(false);
                if (!isMustUpdate) {
                    builder.setNegativeButton("取消", null);
                }
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the update URL in a viewer app; for a required update the same builder is shown again,
     * so the dialog comes back over the app.
     */
    private void openUpdateUrl(UpdateModel model, boolean isMustUpdate, AlertDialog.Builder builder, DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(model.url);
        intent.setData(content_url);
        startActivity(intent);
        if (isMustUpdate) {
            builder.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any crop result triggers the avatar upload whatever the result code; a failure there is
        // only printed.
        if (requestCode == UCrop.REQUEST_CROP) {
            Log.v("dev", "onActivityResult:Crop ");
            try {
                mineFragment.uploadAvatar();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
