/*
 * Robolectric tests for the teacher manager screen, where a signed-in institution user adds a
 * teacher by phone number. askForPhone drives the shared path: sign in, open the screen through
 * the navigator, wait for the one-row list, open the "add" dialog, type the phone and press next.
 * It returns the screen so each test can wait for what the lookup leads to: either a "details"
 * dialog whose send button writes the institution onto the stub server's teacher row and grows the
 * list, or a not-found toast. Dialogs are found by fragment tag through dialog, which the await
 * calls poll until it stops returning null.
 */
package com.symerex.bayininstitution.module.teacher;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.bayininstitution.module.teacher.view.activity.TeacherManagerActivity;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeacherManagerTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Signing in must come before the screen starts, because the session user decides which
     * institution's teachers the list loads.
     */
    private TeacherManagerActivity askForPhone(String phone) {
        // The mine page keeps the institution of the user it loads, as updateUser does.
        UserSession.getInstance().updateUser(server.login("13800000001", "123456"));
        FragmentActivity host = Screens.host();
        ActivityNavigator.startTeacherManager(host);
        TeacherManagerActivity manager = Screens.next(host, TeacherManagerActivity.class);
        ListView list = manager.findViewById(R.id.listView);
        ServerRule.await(() -> list.getAdapter() != null);
        // The stub data seeds exactly one teacher in this institution; the invite test relies on
        // this to expect the new teacher as the second row, at index 1.
        assertEquals(1, list.getAdapter().getCount());
        manager.findViewById(R.id.tv_menu).performClick();
        ServerRule.await(() -> dialog(manager, "add") != null);
        View add = dialog(manager, "add");
        ((EditText) add.findViewById(R.id.et_teacher)).setText(phone);
        add.findViewById(R.id.tv_next).performClick();
        return manager;
    }

    /**
     * Returns null both when no fragment has the tag and when the fragment has no view yet, so
     * callers can poll it inside await without a null check.
     */
    private static View dialog(FragmentActivity activity, String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : f.getView();
    }

    @Test
    public void teacherFoundByPhoneIsInvitedIntoTheInstitution() {
        TeacherManagerActivity manager = askForPhone("13900000013");
        ServerRule.await(() -> dialog(manager, "details") != null);
        View details = dialog(manager, "details");
        assertEquals("Liu Fang", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());
        details.findViewById(R.id.tv_send).performClick();
        // Waits on the stub server's store rather than on the screen, so the test proves the send
        // button wrote institution "1" onto teacher 3 before it checks the list.
        ServerRule.await(() -> "1".equals(StubServer.store().find("teachers", "t_id", "3").getString("t_institution_id")));
        ListView list = manager.findViewById(R.id.listView);
        ServerRule.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Liu Fang", list.getAdapter().getItem(1));
    }

    @Test
    public void unknownPhoneFindsNoTeacher() {
        askForPhone("13900000099");
        ServerRule.await(() -> "没有找到该老师".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Recreating the activity while the add dialog is open rebuilds the dialog from saved state;
     * the test checks that the rebuilt dialog's next button still reaches the lookup and ends in
     * the not-found toast.
     */
    @Test
    public void anAddDialogRebuiltWithItsScreenStillLooksTheTeacherUp() {
        UserSession.getInstance().updateUser(server.login("13800000001", "123456"));
        ActivityController<TeacherManagerActivity> c = Robolectric.buildActivity(TeacherManagerActivity.class).setup();
        c.get().findViewById(R.id.tv_menu).performClick();
        ServerRule.await(() -> dialog(c.get(), "add") != null);
        // After recreate, c.get() is a new activity instance, so the dialog must be looked up
        // again on it rather than reused from before.
        c.recreate();
        ServerRule.await(() -> dialog(c.get(), "add") != null);
        View add = dialog(c.get(), "add");
        ((EditText) add.findViewById(R.id.et_teacher)).setText("13900000099");
        add.findViewById(R.id.tv_next).performClick();
        ServerRule.await(() -> "没有找到该老师".equals(ShadowToast.getTextOfLatestToast()));
    }
}
