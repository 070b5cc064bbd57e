/*
 * Screen helpers for the school tests. host builds an empty FragmentActivity to start screens
 * from; sent waits for the Intent a screen started, takes it and checks its target class; next
 * builds and sets up that screen from the Intent.
 */
package com.symerex.bayininstitution.module.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.symerex.bayininstitution.ServerRule;

import org.robolectric.Robolectric;

/** Test helper: a host screen, and the screen that it starts (awaited), built from the Intent it sent. */
public class Screens {

    public static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    public static Intent sent(Activity from, Class<?> type) {
        // peek only waits; the get below removes the Intent from the shadow's queue, so each
        // started screen is taken once.
        ServerRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fully qualified class names are compared, so an Intent for any other screen fails with
        // both names in the message.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " but " + intent);
        }
        return intent;
    }

    /**
     * setup() drives the screen through create, start and resume and makes it visible, so views
     * can be looked up at once.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, sent(from, type)).setup().get();
    }
}
