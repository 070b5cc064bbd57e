/*
 * Runs the app's start against StubServer with native graphics, so views really draw. The first
 * test signs in, advances the main looper four seconds so the splash timer fires, and follows the
 * intent it starts into MainActivity. It then waits for server content to appear, prints it and
 * saves a screenshot. The second test checks that leaving the splash before its timer starts
 * nothing.
 */
package com.symerex.bayininstitution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.symerex.bayininstitution.main.view.activity.MainActivity;
import com.symerex.bayininstitution.main.view.activity.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The app's start: the launcher's timer opens the main screen, whose index page shows what the
 * server holds. Run alone (README's start command) it prints the screen's text and saves
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void splashOpensMainShowingTheIndexOfTheServer() throws Exception {
        // The session is saved before the splash is built, so both screens see a signed-in user.
        server.login("13800000001", "123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // If the timer has not fired within those four seconds, this returns null and the next
        // line fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The captured intent is reused, so MainActivity receives whatever extras the splash put
        // in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The sentence comes from the server's data, so seeing it proves the index request ran and
        // its answer was rendered.
        ServerRule.await(() -> ServerRule.screenText(main).contains("Zhou Xiaoming bought Piano for Beginners."));
        System.out.println("== MainActivity shows:\n" + ServerRule.screenText(main));
        screenshot(main, "target/start.png");
    }

    @Test
    public void leavingTheSplashBeforeItsTimerOpensNothing() {
        // Frames run only as the clock moves, so the timer is still running when the user leaves.
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // One second in, before the timer ends, the user presses back, and the activity is then
        // taken through pause, stop and destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Moving the clock past where the timer would have fired shows that nothing scheduled by
        // it starts an activity after destruction.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps the bitmap at least 1×1, because createBitmap rejects a zero width
        // or height, which the decor view has if it was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so opening it fails if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
