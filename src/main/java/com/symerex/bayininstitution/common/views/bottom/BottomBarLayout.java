/*
 * LinearLayout whose children are treated as BottomBar tabs, bound to a ViewPager once
 * setViewPager is called. A click moves the pager without animation. The pager's page-selected
 * event then calls select, which marks the tabs again and notifies the listener, so a tap and a
 * swipe take the same path.
 */
package com.symerex.bayininstitution.common.views.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of BottomBar tabs bound to a ViewPager: a tap shows that tab's page, a page change marks
 * its tab, and the listener hears of each change.
 */
public class BottomBarLayout extends LinearLayout {
    private ViewPager viewPager;
    private OnItemSelectedListener listener;
    /**
     * The position last marked selected; select reports it as the previous position.
     */
    private int currentPosition;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBar bottomBar, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            // Zero width with weight 1 splits the row equally among the tabs; with four tabs, each
            // takes a quarter.
            params.width = 0;
            params.weight = 1;
            getChildAt(i).setOnClickListener(v -> this.viewPager.setCurrentItem(position, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the starting tab directly, without telling the listener.
        currentPosition = viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == currentPosition);
        }
    }

    private void select(int position) {
        int previous = currentPosition;
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        if (listener != null && position < getChildCount()) {
            // The cast assumes the child is a BottomBar; positions beyond the tab count are not
            // reported.
            listener.onItemSelected((BottomBar) getChildAt(position), previous, position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
