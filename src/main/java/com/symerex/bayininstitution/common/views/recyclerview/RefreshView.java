/*
 * Supplies the indicator view for a pull-to-refresh layout: a fixed-size animated image centered
 * on a white background. The animation starts once in the constructor and every refresh callback
 * is empty, so the view looks the same in every pull and refresh state.
 */
package com.symerex.bayininstitution.common.views.recyclerview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dinuscxj.refresh.IRefreshStatus;
import com.symerex.bayininstitution.R;

public class RefreshView extends LinearLayout implements IRefreshStatus {
    public RefreshView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageResource(R.drawable.refresh_loading);
        addView(imageView);

        // These padding values are raw pixels, not dp.
        setPadding(100, 400, 100, 50);
        setGravity(Gravity.CENTER);
        setBackgroundColor(getContext().getResources().getColor(R.color.white));

        // The cast holds because addView on a LinearLayout gives the child
        // LinearLayout.LayoutParams.
        LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
        layoutParams.width = 100;
        layoutParams.height = 100;
        imageView.setLayoutParams(layoutParams);

        // The cast needs refresh_loading to be an animation drawable; any other drawable type
        // throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
    }

    /**
     * The animation keeps running after reset, because nothing here stops it.
     */
    @Override
    public void reset() {

    }

    @Override
    public void pullProgress(float pullDistance, float pullProgress) {

    }

    @Override
    public void refreshing() {

    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void releaseToRefresh() {

    }
}
