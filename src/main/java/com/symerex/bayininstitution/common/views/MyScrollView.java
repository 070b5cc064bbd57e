/*
 * NestedScrollView that forwards every change of its scroll offset, after the base class has
 * handled it, to one optional listener, passing itself as the source.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that reports each scroll position change to its listener.
 */
public class MyScrollView extends NestedScrollView {
    /**
     * Holds a single listener: setting another replaces it, and null turns reporting off.
     */
    private OnScrollListener listener;

    public interface OnScrollListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base handling runs before the listener is told.
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
