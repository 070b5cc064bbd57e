package com.symerex.bayininstitution.common.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @describe:高度自适应viewpager
 */
public class AutofitViewPager extends ViewPager {

    public AutofitViewPager(Context context) {
        this(context, null);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

//        Here we add a listener on the ViewPager,
//        listening for page changes,
//        and when the page is changed
//        we call requestlayout()
//        and we enter onMeasure again.

        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AutofitViewPager.this.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Measures the pager normally first, then swaps in a height taken from the child at the
     * current index, so the pager's height follows the selected page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("AutofitViewPager", "onMeasure");
//         Get the height of the current page
        View view = getChildAt(getCurrentItem());
        // The current item number is used as a child index. If no child sits there, view is null
        // and the height is 0 unless the mode is EXACTLY.
        if (view != null) {
            // First, run through the measurement of the current view once
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(),
                resolveHeight(heightMeasureSpec, view));
    }

    /**
     * Example: EXACTLY 500 gives 500 whatever the page needs; AT_MOST 800 gives 800 for a 1200px
     * page and 300 for a 300px page; UNSPECIFIED gives the page's own height.
     */
    private int resolveHeight(int heightMeasureSpec, View view) {
        // The height of {@link ViewPager}
        int result = 0;
        // Decompose measurement pattern
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // If this is an absolute value,
        // We use this value directly
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
//             For non-absolute value.
            // Empty page height
            int viewHeight = 0;
            if (view != null)
                viewHeight = view.getMeasuredHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                // WRAP_CONTENT
                if (view != null)
                    // Take "enough" and "current page requires" height as the height
                    result = Math.min(viewHeight, specSize);
            } else {
                // UNSPECIFIED: use the height the current page requires
                result = viewHeight;
            }
        }
        return result;
    }
}
