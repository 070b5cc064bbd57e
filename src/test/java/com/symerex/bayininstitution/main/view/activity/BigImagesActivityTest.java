/*
 * Opens BigImagesActivity through ActivityNavigator.startBigImages with three URLs and start index
 * 1. It checks that the screen starts on the second page with a one-based indicator, that the
 * indicator follows the pager, and that tapping an image frame finishes the screen.
 */
package com.symerex.bayininstitution.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.viewpager.HackyViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigImagesActivityTest {

    @Test
    public void pagesTheGivenImagesFromTheGivenIndexAndClosesOnTap() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Launching through the navigator means the screen gets the same extras the app passes;
        // the intent is captured from the host and not started.
        ActivityNavigator.startBigImages(host, new ArrayList<>(Arrays.asList("http://a/1.png", "http://a/2.png", "http://a/3.png")), 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(BigImagesActivity.class, intent).setup().get();

        HackyViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The indicator is one-based: index 1 of 3 shows "2/3", and index 2 shows "3/3".
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.indicator)).getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3/3", ((TextView) screen.findViewById(R.id.indicator)).getText().toString());

        // findViewById returns the first fl_image found among the pager's pages, and tapping it
        // must close the screen.
        pager.findViewById(R.id.fl_image).performClick();
        assertTrue(screen.isFinishing());
    }
}
