/*
 * Binds the splash screen's Lottie view and start layout into SplashActivity's fields, throwing on
 * a missing or mistyped view, and nulls them on unbind.
 */
package com.symerex.bayininstitution.main.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.symerex.bayininstitution.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivEvaluation = Utils.findRequiredViewAsType(source, R.id.iv_evaluation, "field 'ivEvaluation'", LottieAnimationView.class);
    target.appStartView = Utils.findRequiredViewAsType(source, R.id.app_start_view, "field 'appStartView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEvaluation = null;
    target.appStartView = null;
  }
}
