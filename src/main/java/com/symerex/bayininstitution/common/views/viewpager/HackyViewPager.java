/*
 * ViewPager that swallows one kind of failure while deciding whether to intercept a touch.
 */
package com.symerex.bayininstitution.common.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos: a touch the pager cannot take while the photo view is zooming
 * (an IllegalArgumentException from the pointer index) is ignored instead of crashing.
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take the gesture, so the event keeps going
            // to the child, such as the zooming photo view.
            return false;
        }
    }
}
