/*
 * Inflates act_main under Robolectric and checks that vp_content is exactly a NoScrollViewPager.
 * It then checks that, with paging switched off, the pager neither intercepts nor handles a
 * touch-down.
 */
package com.symerex.bayininstitution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.symerex.bayininstitution.common.views.viewpager.NoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {

    @Test
    public void mainLayoutInflatesThePagerThatRefusesSwipes() {
        // The activity only supplies a themed context for the inflater; the layout is inflated
        // with no parent.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.act_main, null);
        NoScrollViewPager pager = root.findViewById(R.id.vp_content);
        // Compares exact classes, so a subclass placed in the layout would also fail.
        assertEquals(NoScrollViewPager.class, pager.getClass());

        pager.setPagingEnabled(false);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10). Both handlers returning false means the pager neither
        // takes the gesture from its children nor consumes it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }
}
