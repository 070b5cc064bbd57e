/*
 * Helpers shared by the index tests for driving screens without a device. host gives a bare
 * activity to start from, and next builds whatever that activity started. later and until move the
 * main looper's clock so that posts, dialog commits and layout happen.
 */
package com.symerex.bayininstitution.module.index;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Test helper: a host screen, and the screen that it starts, built from the Intent it sent. */
class Screens {

    static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Takes the next started Intent, so each start can be claimed only once, and builds the target
     * from it so its extras arrive.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or a different screen was.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + " but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static DialogFragment dialog(FragmentActivity activity) {
        // Runs pending fragment transactions first so a just-shown dialog is attached.
        later(0);
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
    }

    /** Signs in the institution's account, with its user info kept as the mine tab keeps it. */
    static void institution(com.symerex.bayininstitution.ServerRule server) {
        // The user info that login returns is stored in the session.
        com.symerex.bayininstitution.common.navigation.UserSession.getInstance().updateUser(server.login("13800000001", "123456"));
    }

    /** ServerRule.await, with frames drawn on the way (lists lay out their rows on a frame). */
    static void until(java.util.function.BooleanSupplier condition) {
        com.symerex.bayininstitution.ServerRule.await(() -> {
            later(16);
            return condition.getAsBoolean();
        });
    }

    /** Lets the main looper's clock run on, for delayed posts. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
