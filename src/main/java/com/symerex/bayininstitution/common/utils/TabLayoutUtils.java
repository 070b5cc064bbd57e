/*
 * Narrows each TabLayout tab to the width of its text and spaces the tabs with 5 dp side margins.
 * The work is posted so it runs after the TabLayout is laid out. Each tab's private mTextView
 * field is read by reflection. If that field is missing or inaccessible, the exception is printed
 * and the remaining tabs are left unchanged.
 */
package com.symerex.bayininstitution.common.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * 重新设置 TabLayout tab间距的工具类
 */
public class TabLayoutUtils {

    public static void adjustTabPadding(TabLayout tabLayout) {
        // Posting defers the work until the view is attached and laid out, when child views and
        // text widths exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first child is cast to the LinearLayout strip holding the tab views; any
                    // other child type throws ClassCastException, which is not caught here.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // Five dp converted to pixels, applied as both left and right margin.
                    int leftAndRightPadding = DensityUtils.dp2px(tabLayout.getContext(), 5.0F);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Clearing the tab's padding lets its width match the text width exactly.
                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A text view not yet laid out reports width 0; measure(0, 0) uses
                        // unspecified specs to get its natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = leftAndRightPadding;
                        params.rightMargin = leftAndRightPadding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
