/*
 * Robolectric tests for account screens beyond plain login: the settings cache size and its
 * clearing, the update check, binding a third-party account to a phone, changing the signed-in
 * user's phone, school verification with grade and class pickers, and a protocol dialog surviving
 * recreation. Screens are started with AccountTest's start, next and type helpers. code holds the
 * shared SMS step: it fills a phone, waits for the stub server to issue a code, types it and
 * presses next. pick opens a popup list anchored on a dialog view and chooses a row. Results are
 * checked in the stub server's store and in UserSession.
 */
package com.symerex.bayininstitution.module.user;

import static com.symerex.bayininstitution.module.user.AccountTest.next;
import static com.symerex.bayininstitution.module.user.AccountTest.start;
import static com.symerex.bayininstitution.module.user.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.module.user.view.activity.AboutProteclActivity;
import com.symerex.stubserver.StubServer;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountBindTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Order matters: the code is requested and awaited before it is typed, and the main looper is
     * idled so posted work from typing runs before next is clicked.
     */
    static void code(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        a.findViewById(R.id.tv_get_code).performClick();
        ServerRule.await(() -> StubServer.store().smsCode(phone) != null);
        type(a, R.id.et_code, StubServer.store().smsCode(phone));
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_next).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheCacheSizeAndClearIt() throws Exception {
        // The first start only provides the cache directory; the screen is finished and started
        // again so it measures the cache with the new file present.
        Activity a = start(ActivityNavigator::startSetting);
        File big = new File(a.getCacheDir(), "pictures.bin");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // 2 × 1024 × 1024 bytes is expected to show as "2.00M", so the label uses units of
            // 1024 × 1024 bytes with two decimals.
            f.setLength(2 * 1024 * 1024);
        }
        a.finish();
        FragmentActivity s = (FragmentActivity) start(ActivityNavigator::startSetting);
        ServerRule.await(() -> "2.00M".equals(text(s, R.id.tv_cache)));
        s.findViewById(R.id.ll_cache).performClick();
        s.getSupportFragmentManager().executePendingTransactions();
        // The clear-cache confirmation dialog is registered under an empty tag, which is why it is
        // looked up with "".
        DialogFragment d = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("");
        assertEquals("确认清理2.00M的缓存？", ((TextView) d.getView().findViewById(R.id.tv_dialog_msg)).getText().toString());
        d.getView().findViewById(R.id.tv_dialog_confirm).performClick();
        // The toast is read right after confirming, with no await, so the file is deleted
        // synchronously on confirm; only the label's return to "0.00M" is awaited.
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(big.exists());
        ServerRule.await(() -> "0.00M".equals(text(s, R.id.tv_cache)));
    }

    @Test
    public void aThirdPartyAccountIsBoundToAFreePhoneOnly() {
        // Adds user 3 with an openid and nickname but no telephone, to stand for an account signed
        // in through a third party.
        StubServer.store().table("users").add(new JSONObject().fluentPut("id", "3").fluentPut("openid", "wx-3").fluentPut("nickname", "wx user"));
        Activity a = start(app -> ActivityNavigator.startRetrievePwdByCustomId(app, "3", "wechat"));
        // 13800000002 already belongs to a seeded user, so binding is refused and the screen stays
        // open; the unused 13800000055 is then accepted, written to user 3, and the session
        // switches to user 3.
        code(a, "13800000002");
        ServerRule.await(() -> "phone already bound".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        code(a, "13800000055");
        ServerRule.await(a::isFinishing);
        assertEquals("13800000055", StubServer.store().find("users", "id", "3").getString("telephone"));
        assertEquals("3", UserSession.getInstance().getId());
    }

    @Test
    public void theSignedInUserChangesPhone() {
        server.login("13800000001", "123456");
        Activity user = start(ActivityNavigator::startUserUpdate);
        user.findViewById(R.id.tv_phone).performClick();
        // Clicking the phone view starts another screen, which next builds from the recorded
        // intent.
        Activity a = next(user);
        code(a, "13800000066");
        ServerRule.await(a::isFinishing);
        assertEquals("13800000066", StubServer.store().find("users", "id", "1").getString("telephone"));
        assertEquals("13800000066", UserSession.getInstance().getTelephone());
    }

    @Test
    public void aSchoolCodeLetsTheUserPickGradeAndClass() {
        server.login("13800000002", "654321");
        Activity auth = start(ActivityNavigator::startAuth);
        auth.findViewById(R.id.tv_auth_school).performClick();
        FragmentActivity commit = (FragmentActivity) next(auth);
        // The stub server resolves this code to school 1, as the assertion on school_id at the end
        // shows.
        type(commit, R.id.et_code, "HMS2024");
        commit.findViewById(R.id.tv_commit).performClick();
        ServerRule.await(() -> commit.getSupportFragmentManager().findFragmentByTag("auth") != null);
        commit.getSupportFragmentManager().executePendingTransactions();
        android.view.View d = ((DialogFragment) commit.getSupportFragmentManager().findFragmentByTag("auth")).getView();
        ((TextView) d.findViewById(R.id.et_name)).setText("Zhou Min");
        // Submitting with a name but no grade shows the grade prompt right away, so the dialog
        // checks the grade locally before sending anything.
        d.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择年级", ShadowToast.getTextOfLatestToast());

        // Row 0 of the grade popup gives "Grade 1", and row 1 of the class popup gives "Class 2";
        // the server then stores school_classes as 2, one more than the row index.
        pick(d, R.id.tv_grade, 0);
        pick(d, R.id.tv_class, 1);
        assertEquals("Grade 1", ((TextView) d.findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("Class 2", ((TextView) d.findViewById(R.id.tv_class)).getText().toString());
        ShadowLooper.idleMainLooper();
        d.findViewById(R.id.tv_submit).performClick();
        ServerRule.await(commit::isFinishing);
        JSONObject u = StubServer.store().find("users", "id", "2");
        assertEquals("1", u.getString("school_id"));
        assertEquals(2, u.getIntValue("school_classes"));
        assertEquals("Zhou Min", u.getString("school_name"));
    }

    /**
     * Idles first so pending work is done before the anchor click; the application shadow's latest
     * popup is the one that click opened, and choosing a row must close it.
     */
    static void pick(android.view.View dialog, int anchor, int row) {
        ShadowLooper.idleMainLooper();
        dialog.findViewById(anchor).performClick();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView lv = popup.getContentView().findViewById(R.id.lv_popup);
        lv.performItemClick(null, row, row);
        assertFalse(popup.isShowing());
    }

    /**
     * Two server versions are checked against the same installed app: "0.10.1" must be reported as
     * up to date with a toast, and "1.0.1" must count as newer and bring up a dialog.
     */
    @Test
    public void theUpdateCheckComparesTheVersionPartByPart() {
        Activity a = start(ActivityNavigator::startSetting);
        JSONObject update = StubServer.store().config.getJSONObject("update");
        update.put("app_version", "0.10.1");
        a.findViewById(R.id.ll_update).performClick();
        ServerRule.await(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        update.put("app_version", "1.0.1");
        a.findViewById(R.id.ll_update).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The title is read from the dialog found by its "protocol" tag, then the activity is
     * recreated and the rebuilt dialog under the same tag must show the same title.
     */
    @Test
    public void aProtocolDialogKeepsItsTextWhenTheScreenIsRebuilt() {
        ActivityController<AboutProteclActivity> c = Robolectric.buildActivity(AboutProteclActivity.class).setup();
        c.get().findViewById(R.id.tv_protocol_user).performClick();
        c.get().getSupportFragmentManager().executePendingTransactions();
        String title = ((TextView) ((DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("protocol")).getView().findViewById(R.id.tv_title)).getText().toString();
        c.recreate();
        c.get().getSupportFragmentManager().executePendingTransactions();
        DialogFragment rebuilt = (DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("protocol");
        assertEquals(title, ((TextView) rebuilt.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
