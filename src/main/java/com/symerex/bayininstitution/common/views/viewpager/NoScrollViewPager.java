/*
 * Turns off user swiping on a ViewPager through a flag checked on every touch, while code can
 * still change pages; the one-argument setCurrentItem always jumps without animation.
 */
package com.symerex.bayininstitution.common.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * @describe:可以禁用滑动的viewpager，通过 setPagingEnabled 控制是否可以滑动
 */
public class NoScrollViewPager extends ViewPager {

    // true if we can scroll (are in a scrollable state), false otherwise
    private boolean pagingEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With paging off, the && returns false before super runs, so the pager never sees the
        // drag and the event goes back to its parent.
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onInterceptTouchEvent(event);
    }


    // 设置是否可以滑动; true - 启用滑动； false - 禁带滑动
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll to false, so setCurrentItem(2) jumps straight to page 2.
        super.setCurrentItem(item, false);
    }
}
