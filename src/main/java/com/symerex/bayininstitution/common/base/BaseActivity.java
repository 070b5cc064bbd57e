/*
 * Base for the app's activities. onCreate locks portrait, lets the window use the display cutout,
 * styles a white light status bar and registers the activity in ActivityCollector, and onDestroy
 * undoes that registration. While resumed, the activity is subscribed to EventBus, so a
 * PushDetailResponse posted then shows a top news dialog that routes clicks by template type and
 * closes itself after three seconds. Helpers fill a shared title bar made of title, back and
 * optional menu views, and show a reusable loading dialog. Others hide the soft keyboard, on
 * request or when a touch lands outside the focused EditText.
 */
package com.symerex.bayininstitution.common.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.utils.ActivityCollector;
import com.symerex.bayininstitution.common.utils.LogUtils;
import com.symerex.bayininstitution.common.utils.dialog.CustomDialog;
import com.symerex.bayininstitution.common.utils.dialog.CustomDialogBuilder;
import com.symerex.bayininstitution.common.utils.dialog.DialogLayout;
import com.symerex.bayininstitution.common.utils.dialog.DialogViewListener;
import com.symerex.bayininstitution.common.views.LoadingDialog;
import com.symerex.bayininstitution.module.newsmsg.model.PushDetailResponse;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends FragmentActivity {

    /**
     * Set to this in onCreate; the news dialog's click handlers use it to start the target
     * screens.
     */
    protected Context context;

    /**
     * Starts true and is cleared in onStop when isAppForeground reports that the app's process has
     * left the foreground.
     */
    protected boolean isActive = true;

    /**
     * Built on the thread that constructs the activity, the main thread, and used only for the
     * news dialog's delayed dismissal; onDestroy drops its pending callbacks.
     */
    private final Handler dismissHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and up, short-edges mode lets the window draw into the cutout area along
            // the short screen edges.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // The check is strictly greater than LOLLIPOP, so the status bar styling applies from API
        // 22 on; light mode gives dark status icons that stay visible on the white bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        }
        // The same WeakReference is kept in activityRef so onDestroy can remove exactly this
        // entry, and the collector does not hold the activity strongly.
        activityRef = new WeakReference<>(this);
        ActivityCollector.getInstance().addActivity(activityRef);
        context = this;
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause, because that is when
     * the activity is registered; a paused activity in the back stack therefore shows no dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDialog(final PushDetailResponse response) {
        showNewsDialog(response.detail);
    }

    /**
     * The layout must contain title and iv_back, or the cast call fails with the declared
     * NullPointerException. tv_menu is optional and is hidden so that a plain title bar shows no
     * menu. The back button calls back.
     */
    protected void setTitleBar(String title) throws NullPointerException {
        ((AppCompatTextView) findViewById(R.id.title)).setText(title);
        AppCompatTextView tvMenu = findViewById(R.id.tv_menu);
        if (tvMenu != null) {
            tvMenu.setVisibility(View.GONE);
        }
        ((AppCompatImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back(v);
            }
        });
    }

    /**
     * Sets the title like setTitleBar, but the back button runs the given listener instead of
     * back, and tv_menu is left untouched.
     */
    protected void setTitleWithBackListener(String title, View.OnClickListener listener) throws NullPointerException {
        ((AppCompatTextView) findViewById(R.id.title)).setText(title);
        ((AppCompatImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> listener.onClick(v));
    }


    /**
     * setTitleBar runs first because it wires the back button and hides tv_menu; this method then
     * shows tv_menu again, so here tv_menu must exist in the layout.
     */
    protected void setTitleWithMenu(String title, String menuText, View.OnClickListener listener) {
        setTitleBar(title);
        AppCompatTextView tvMenu = findViewById(R.id.tv_menu);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(menuText);
        tvMenu.setOnClickListener(listener);
    }

    /**
     * Builds a cancelable, transparent, top-aligned dialog from dialog_news_msg, fills it from the
     * message's intro and content, and makes the whole view clickable.
     */
    protected void showNewsDialog(PushMessageDetail message) {
        CustomDialogBuilder builder = CustomDialog.createBuilder(this);
        builder.setGravity(Gravity.TOP);
        builder.setCancelable(true);
        builder.setLayout(new DialogLayout(R.layout.dialog_news_msg, message));
        builder.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        builder.setBackgroundRes(android.R.color.transparent);
        builder.setViewListener(new DialogViewListener() {
            @Override
            public void onBindView(CustomDialog dialog, View view) {
                LogUtils.log("");
                ((TextView) view.findViewById(R.id.tv_title)).setText(message.intro);
                ((TextView) view.findViewById(R.id.tv_content)).setText(message.content);
                view.setOnClickListener(v -> {
                // Each template id opens a screen and passes the same id along with pushsend_id;
                // for example "5" calls startNewsReservation with "5". Id "2" instead opens the
                // auth page under frontHost, and ids not listed here make the click do nothing.
                switch (message.pushtemplatetype_id) {
                    case "2":
                        ActivityNavigator.startWebUrl(context, ServerUrls.frontHost + "institution/auth.html");
                        break;
                    case "3":
                        ActivityNavigator.startNewsTeacher(context, "3", message.pushsend_id);
                        break;
                    case "4":
                        ActivityNavigator.startNewsTeacher(context, "4", message.pushsend_id);
                        break;
                    case "1":
                        ActivityNavigator.startMsgDetail(context, "1", message.pushsend_id);
                        break;
                    case "5":
                        ActivityNavigator.startNewsReservation(context, "5", message.pushsend_id);
                        break;
                    case "6":
                        ActivityNavigator.startNewsReservation(context, "6", message.pushsend_id);
                        break;
                    case "7":
                        ActivityNavigator.startNewsOrderDetails(context, "7", message.pushsend_id);
                        break;
                    case "8":
                        ActivityNavigator.startNewsOrderDetails(context, "8", message.pushsend_id);
                        break;
                    case "9":
                        ActivityNavigator.startNewsReservation(context, "9", message.pushsend_id);
                        break;
                    case "10":
                        ActivityNavigator.startMsgDetail(context, "10", message.pushsend_id);
                        break;
                }
                });
            }
        });
        final CustomDialog dialog = builder.build();
        dialog.show();
        // Three seconds after it is shown, the dialog is dismissed through dismissDelayed; if the
        // activity is destroyed first, onDestroy removes this callback.
        dismissHandler.postDelayed(() -> BaseActivity.this.dismissDelayed(dialog), 3000);
    }

    private void dismissDelayed(CustomDialog dialog) {
        // The handler already runs on the main thread, so runOnUiThread dismisses at once rather
        // than posting again.
        runOnUiThread(() -> dismissDialog(dialog));
    }

    private static void dismissDialog(CustomDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Works like setTitleWithMenu and also sets the menu text color; color is a resolved color
     * value, not a resource id.
     */
    protected void setTitleWithMenuColor(String title, String menuText, int color, View.OnClickListener listener) {
        setTitleBar(title);
        AppCompatTextView tvMenu = findViewById(R.id.tv_menu);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setTextColor(color);
        tvMenu.setText(menuText);
        tvMenu.setOnClickListener(listener);
    }

    /**
     * Uses the image menu iv_menu; setTitleBar has already hidden tv_menu, so only the icon shows.
     */
    protected void setTitleWithMenuIcon(String title, int resId, View.OnClickListener listener) {
        setTitleBar(title);
        AppCompatImageView ivMenu = findViewById(R.id.iv_menu);
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(resId);
        ivMenu.setOnClickListener(listener);

    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // EventBus throws when a subscriber that is already registered registers again, so this
        // call must stay paired with the unregister in onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        EventBus.getDefault().unregister(this);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Assigned in onCreate and passed to removeActivity in onDestroy.
     */
    private WeakReference<Activity> activityRef;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending auto-dismiss callbacks are cancelled first, so none can reach a dialog of this
        // destroyed activity.
        dismissHandler.removeCallbacksAndMessages(null);
        ActivityCollector.getInstance().removeActivity(activityRef);
        // Swaps in null_layout to drop the old view tree, then clears Glide's memory cache and
        // requests a garbage collection.
        setContentView(R.layout.null_layout);
        Glide.get(this).clearMemory();
        System.gc();
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Stopping one screen because another of the app's screens opened leaves isActive
        // unchanged; it is cleared only when the whole app is no longer foreground.
        if (!isAppForeground()) {
            isActive = false;
        }
    }


    /**
     * Scans the running processes for one named after the package with IMPORTANCE_FOREGROUND; a
     * null process list, or no matching entry, gives false.
     */
    public boolean isAppForeground() {
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }


    /**
     * Created by the first showLoading and reused afterwards, so later calls only change the
     * message of the same dialog.
     */
    LoadingDialog loadingDialog;

    protected void showLoading(String msg) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        this.loadingDialog.setMessage(msg);
        this.loadingDialog.show();
    }

    protected void hideLoading() {
        // Does nothing if showLoading was never called.
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skipped when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN or no view has
        // focus, because hiding needs the focused view's window token.
        if (getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On ACTION_DOWN the keyboard is hidden if the touch missed the focused EditText, and the
        // event is then dispatched normally so it still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go straight to the window's view hierarchy; an IllegalStateException from
        // it is caught and printed, and onTouchEvent handles the event when no view consumed it.
        try {
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its bounds.
     *
     * @param v
     * @param event
     * @return
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        // Example: an EditText at left 100 and top 200, 300 wide and 50 high, spans x 100 to 400
        // and y 200 to 250. A touch at (150, 300) lies below it, so the result is true. The
        // comparisons are strict, so a touch exactly on an edge also counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }


}
