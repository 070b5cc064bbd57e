package com.symerex.bayininstitution;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        StubServer.stop();
        int port = StubServer.start(0);
        App.useServer("http://127.0.0.1:" + port + "/");
        UserSession.getInstance().clearUser();
    }

    @Override
    protected void after() {
        StubServer.stop();
    }

    /** Signs in on the server with the account's password and keeps the session, as login does. */
    public UserModel login(String phone, String password) {
        UserModel user = ApiClient.INSTANCE.getApiService().loginAccount(phone, password).blockingFirst().data;
        UserSession.getInstance().saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds: the server's answers come from io threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
