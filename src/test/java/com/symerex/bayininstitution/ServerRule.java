/*
 * Wraps every test. before restarts StubServer on a free port, points App at it and signs out;
 * after drains the main looper and stops the server. Tests call login to sign in through the app's
 * API client, await to pump the main looper until asynchronous results land, and screenText to
 * read what a screen shows.
 */
package com.symerex.bayininstitution;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * Test helper: the stand-in server on a free localhost port for each test, the app pointed at it
 * through App's setting, and a signed-out session to start from.
 */
public class ServerRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        // Stopping first clears a server left over from an earlier test, including one a test
        // stopped itself.
        StubServer.stop();
        int port = StubServer.start(0);
        App.useServer("http://127.0.0.1:" + port + "/");
        // Every test starts signed out, and tests that need a user call login.
        UserSession.getInstance().clearUser();
    }

    @Override
    protected void after() {
        // Tasks still queued (ButterKnife turns clicks back on with a posted task) run before the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.stop();
    }

    /** Signs in on the server with the account's password and keeps the session, as login does. */
    public UserModel login(String phone, String password) {
        // blockingFirst waits on the calling thread for the first answer, so the user is known
        // when login returns.
        UserModel user = ApiClient.INSTANCE.getApiService().loginAccount(phone, password).blockingFirst().data;
        // Saving to UserSession is what makes the screens built afterwards treat the test as
        // signed in.
        UserSession.getInstance().saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds: the server's answers come from io threads. */
    public static void await(BooleanSupplier condition) {
        // The ten-second limit is measured in wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked on every round, so a condition that is never met fails with "timed out"
            // instead of hanging the run.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the main-thread callbacks that io threads have posted since the last
            // round.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short real sleep gives the background threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of every shown text view of the screen, a line each. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
