/*
 * Shows a coupon dialog whose image plays a one-shot frame animation, reveals a close button after
 * one second, and lets the user claim the coupon. Claiming sends couponId to the API. Success
 * shows a toast and dismisses the dialog, while an error shows the server message and keeps the
 * dialog open.
 */
package com.symerex.bayininstitution.main.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.ToastUtils;

public class CouponDialog extends DialogFragment {

    @BindView(R.id.iv_coupon)
    ImageView ivCoupon;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    String couponId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The window's content view is passed only for layout params; attachToRoot is false
        // because the fragment attaches the returned view itself.
        View layout = inflater.inflate(R.layout.dialog_coupon, (ViewGroup) window.findViewById(android.R.id.content),false);
        // The transparent background, full width and wrapped height let the layout's own shape
        // show instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this,layout);
        // Runs after binding, since it uses ivCoupon and ivClose.
        startCouponAnimation();
        return layout;
    }

    @OnClick({R.id.iv_obtain,R.id.iv_close})
    public void onClicks(View v){
        switch (v.getId()) {
            case R.id.iv_obtain:
                receiveCoupon();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void receiveCoupon(){
        ApiClient.INSTANCE.getApiService().addCoupon(couponId)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        ToastUtils.show("领取成功");
                        CouponDialog.this.dismiss();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    private void startCouponAnimation(){
        ivCoupon.setImageDrawable(getResources().getDrawable(R.drawable.coupon_list));
        // The cast needs coupon_list to be an animation-list drawable; one-shot play stops on the
        // last frame instead of looping.
        final AnimationDrawable animationDrawable = (AnimationDrawable) ivCoupon.getDrawable();
        animationDrawable.setOneShot(true);
        animationDrawable.start();

        // The Handler is created on the calling thread, here the main thread, so showCloseButton
        // runs there after 1000 ms.
        new Handler().postDelayed(() -> showCloseButton(), 1000);
    }

    private void showCloseButton(){
        ivClose.setVisibility(View.VISIBLE);
    }
}
