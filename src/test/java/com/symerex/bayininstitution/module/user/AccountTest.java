/*
 * Robolectric tests for login, logout, profile name, pay password, password reset, registration,
 * verification requests and the about and protocol screens, all against the stub server. start
 * builds a bare host activity, lets a navigator call send an intent from it, and next builds the
 * activity that intent names, so each screen starts with the extras the app would pass. These
 * helpers and type are static and package-visible so AccountBindTest reuses them. Logins counts
 * LoginMsgEvent posts on the EventBus so the login test can check the event is sent exactly once.
 */
package com.symerex.bayininstitution.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;
import com.symerex.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public ServerRule server = new ServerRule();

    public static class Logins {
        int count;

        @Subscribe
        public void on(LoginMsgEvent e) {
            count++;
        }
    }

    /** Starts the screen that the navigator call asks for, with its Intent. */
    static Activity start(Consumer<Activity> nav) {
        // A plain Activity is enough as host: the navigator only starts an activity from it, and
        // Robolectric records that intent instead of launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(host);
        return next(host);
    }

    static Activity next(Activity from) {
        // Takes the next intent the shadow recorded for this activity and removes it, so each
        // started screen is picked up once.
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded by the name in the intent's component and built with that same
            // intent, so its extras reach the new screen's onCreate.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded fails the test as an AssertionError instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void loginSavesTheSessionTellsOthersAndCloses() {
        Logins logins = new Logins();
        // Registered before login and unregistered once the screen finishes, before asserting, so
        // the count covers only this login; 1 means a single post.
        EventBus.getDefault().register(logins);
        Activity a = start(app -> ActivityNavigator.startLogin(app, "13800000001"));
        type(a, R.id.et_password, "123456");
        a.findViewById(R.id.tv_login).performClick();
        ServerRule.await(a::isFinishing);
        EventBus.getDefault().unregister(logins);
        assertEquals(1, logins.count);
        assertEquals("1", UserSession.getInstance().getId());
        // The session's nickname must find the same store row as user id 1, tying the saved
        // session to the right account.
        assertEquals(StubServer.store().find("users", "id", "1"), StubServer.store().find("users", "nickname", UserSession.getInstance().getNickname()));
        assertFalse(UserSession.getInstance().getValidToken().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity a = start(app -> ActivityNavigator.startLogin(app, "13800000001"));
        type(a, R.id.et_password, "000000");
        a.findViewById(R.id.tv_login).performClick();
        // Waits for any toast first, then asserts its exact text, so a slow reply does not fail
        // the test.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong phone or password", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(UserSession.getInstance().getValidToken().isEmpty());
    }

    @Test
    public void emptyPasswordIsRefusedWithAToast() {
        Activity a = start(ActivityNavigator::startLoginNewTask);
        type(a, R.id.et_phone, "13800000001");
        a.findViewById(R.id.tv_login).performClick();
        // No await here: the empty-password toast shows right after the click, so the check runs
        // before any server call.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void smsLoginNeedsTheIssuedCode() {
        Activity a = start(ActivityNavigator::startLoginNewTask);
        type(a, R.id.et_phone, "13800000002");
        a.findViewById(R.id.tv_get_code).performClick();
        ServerRule.await(() -> StubServer.store().smsCode("13800000002") != null);
        // No password is entered; the issued SMS code alone signs in user 2.
        type(a, R.id.et_code, StubServer.store().smsCode("13800000002"));
        a.findViewById(R.id.tv_login).performClick();
        ServerRule.await(a::isFinishing);
        assertEquals("2", UserSession.getInstance().getId());
    }

    @Test
    public void logoutClearsTheSession() {
        server.login("13800000001", "123456");
        Activity a = start(ActivityNavigator::startSetting);
        a.findViewById(R.id.tv_setting_logout).performClick();
        // Logout asks for confirmation; pressing the positive button and idling the main looper
        // runs the posted work before the token and finishing checks.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(UserSession.getInstance().getValidToken().isEmpty());
        assertTrue(a.isFinishing());
    }

    @Test
    public void nameChangeIsSavedOnTheServer() {
        server.login("13800000001", "123456");
        FragmentActivity a = (FragmentActivity) start(ActivityNavigator::startUserUpdate);
        a.findViewById(R.id.tv_name).performClick();
        // Runs the pending transaction so the dialog the click showed is attached and can be found
        // by its "name" tag.
        a.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("name");
        ((EditText) dialog.getView().findViewById(R.id.et_name)).setText("Lin");
        dialog.getView().findViewById(R.id.iv_name_sure).performClick();
        ServerRule.await(() -> "Lin".equals(((TextView) a.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("Lin", StubServer.store().find("users", "id", "1").getString("nickname"));
    }

    @Test
    public void payPasswordIsSetThroughBothSteps() {
        server.login("13800000002", "654321");
        Activity setting = start(ActivityNavigator::startPaySetting);
        // Waits until the screen has loaded user 2's pay state and shows the expected label before
        // clicking it.
        ServerRule.await(() -> "设置支付密码".equals(((TextView) setting.findViewById(R.id.tv_pay_pwd)).getText().toString()));
        setting.findViewById(R.id.tv_pay_pwd).performClick();
        Activity step1 = next(setting);
        // No click follows the typing, yet next(step1) finds a started screen, so entering six
        // digits moves to step two by itself.
        type(step1, R.id.password, "135790");
        Activity step2 = next(step1);
        GridView keys = step2.findViewById(R.id.virtualKeyboardView).findViewById(R.id.gv_keybord);
        // These six keyboard positions must enter the same digits as step one, because the stored
        // password is expected to equal "135790".
        for (int key : new int[]{0, 2, 4, 6, 8, 10}) keys.performItemClick(null, key, key);
        ServerRule.await(() -> StubServer.store().find("users", "id", "2").getString("paypassword") != null);
        assertEquals("135790", StubServer.store().find("users", "id", "2").getString("paypassword"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        Activity a = start(app -> ActivityNavigator.startRetrievePwdByType(app, 2));
        type(a, R.id.et_phone, "13800000002");
        a.findViewById(R.id.tv_get_code).performClick();
        ServerRule.await(() -> StubServer.store().smsCode("13800000002") != null);
        // Chooses a code sure to differ from the issued one: "111111" when the issued code is
        // "000000", otherwise "000000".
        type(a, R.id.et_code, "000000".equals(StubServer.store().smsCode("13800000002")) ? "111111" : "000000");
        a.findViewById(R.id.tv_next).performClick();
        ServerRule.await(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code, StubServer.store().smsCode("13800000002"));
        a.findViewById(R.id.tv_next).performClick();
        // A correct code finishes this screen and starts the reset screen, which next picks up.
        ServerRule.await(a::isFinishing);
        Activity reset = next(a);
        type(reset, R.id.et_password, "abcdef");
        type(reset, R.id.et_repassword, "abcdef");
        reset.findViewById(R.id.tv_commit).performClick();
        ServerRule.await(reset::isFinishing);
        assertEquals("abcdef", StubServer.store().find("users", "id", "2").getString("password"));
    }

    @Test
    public void registeringSignsTheNewAccountIn() {
        Activity login = start(ActivityNavigator::startLoginNewTask);
        login.findViewById(R.id.tv_register).performClick();
        Activity a = next(login);
        type(a, R.id.et_phone, "13800000077");
        a.findViewById(R.id.tv_get_code).performClick();
        ServerRule.await(() -> StubServer.store().smsCode("13800000077") != null);
        type(a, R.id.et_code, StubServer.store().smsCode("13800000077"));
        type(a, R.id.et_password, "pw7777");
        type(a, R.id.et_repassword, "pw7777");
        a.findViewById(R.id.tv_next).performClick();
        // Registering ends with the new account signed in, which the session's telephone shows,
        // and the store keeps the password typed here.
        ServerRule.await(a::isFinishing);
        assertEquals("13800000077", UserSession.getInstance().getTelephone());
        assertEquals("pw7777", StubServer.store().find("users", "telephone", "13800000077").getString("password"));
    }

    @Test
    public void aVerificationRequestIsListed() {
        server.login("13800000001", "123456");
        Activity auth = start(ActivityNavigator::startAuth);
        auth.findViewById(R.id.tv_auth_person).performClick();
        Activity commit = next(auth);
        type(commit, R.id.et_code, "Teacher card 42");
        commit.findViewById(R.id.tv_commit).performClick();
        ServerRule.await(commit::isFinishing);
        auth = start(ActivityNavigator::startAuth);
        android.widget.ListView lv = auth.findViewById(R.id.lv_auth);
        ServerRule.await(() -> lv.getAdapter().getCount() == 1);
        // The list row is the submitted text, two spaces, then the pending-status label the stub
        // request carries.
        assertEquals("Teacher card 42  审核中", lv.getAdapter().getItem(0));
    }

    @Test
    public void aboutUsLeadsToTheProtocols() {
        Activity about = start(ActivityNavigator::startAboutUs);
        about.findViewById(R.id.tv_protocol).performClick();
        FragmentActivity protocols = (FragmentActivity) next(about);
        protocols.findViewById(R.id.tv_protocol_recharge).performClick();
        protocols.getSupportFragmentManager().executePendingTransactions();
        DialogFragment d = (DialogFragment) protocols.getSupportFragmentManager().findFragmentByTag("protocol");
        // The recharge protocol button opens the shared "protocol" dialog with the recharge title.
        assertEquals("蓝鲸充值协议", ((TextView) d.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
