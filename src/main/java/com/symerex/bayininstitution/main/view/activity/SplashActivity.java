/*
 * Shows a splash screen with a Lottie animation loaded from a URL, waits four seconds, then opens
 * the main screen with a fade and finishes itself. The wait is timed by an alpha animation on the
 * Lottie view, and that animation's end callback calls openMain.
 */
package com.symerex.bayininstitution.main.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_evaluation)
    LottieAnimationView ivEvaluation;

    @BindView(R.id.app_start_view)
    LinearLayout appStartView;
    AlphaAnimation alphaAnimation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将状态栏的背景颜色变化和标题栏跟界面的颜色一样
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(SplashActivity.this, getResources().getColor(R.color.white), 0);
        }
        setContentView(R.layout.splash_act);
        // Must follow setContentView, since binding looks the views up in the inflated layout and
        // throws if one is missing.
        ButterKnife.bind(SplashActivity.this);
        ivEvaluation.setAnimationFromUrl("https://app-assets.example/json.zip");
        // Running from 1.0 to 1.0 alpha, it changes nothing on screen and serves only as a 4000 ms
        // timer.
        alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(4000);
        ivEvaluation.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                openMain();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Assumes onCreate already assigned the animation; it is stopped and released with the
        // screen, its listener dropped first so that the cancel opens no main screen.
        alphaAnimation.setAnimationListener(null);
        alphaAnimation.cancel();
        alphaAnimation = null;
    }
    /**
     * 打开主界面
     */
    private void openMain() {
        ActivityNavigator.startMainActivity(context);
        // Called right after starting the activity so the fade replaces the default transition;
        // finish then drops the splash from the back stack so Back does not return to it.
        overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
        finish();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that first
        // created the activity.
        setIntent(intent);

    }
}
