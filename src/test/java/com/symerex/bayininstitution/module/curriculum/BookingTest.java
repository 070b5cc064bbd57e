/*
 * Tests booking a lesson time with a teacher. chooseFirstSlot signs in as the second seed user and
 * walks from the teacher list through the day's time grid to the confirmation screen, asserting
 * each step. The tests then tap confirm and check the stub store's appointments table.
 * Screens.next picks up the activity started by the given one, so each step must start exactly the
 * next screen in the chain.
 */
package com.symerex.bayininstitution.module.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.module.curriculum.view.activity.ApplySuccessActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.TeacherSubscribeActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.TeacherTimeConfirmActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.TimeSubscribeActivity;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Teacher list, then today's slots of the teacher, a tapped slot, then the confirmation. */
    private TeacherTimeConfirmActivity chooseFirstSlot() {
        // The second seed account; appointments made here belong to this user.
        server.login("13800000002", "654321");
        FragmentActivity host = Screens.host();
        ActivityNavigator.startTeacherSubscribe(host, "1", "1");
        TeacherSubscribeActivity teachers = Screens.next(host, TeacherSubscribeActivity.class);
        ListView list = teachers.findViewById(R.id.listView);
        ServerRule.await(() -> list.getAdapter() != null);
        // The adapter's items are compared to a string, so the list is backed by teacher names.
        assertEquals("Chen Yu", list.getAdapter().getItem(0));
        // performItemClick calls the list's item listener the way a tap would.
        shadowOf(list).performItemClick(0);

        TimeSubscribeActivity times = Screens.next(teachers, TimeSubscribeActivity.class);
        // The arrow to the next day must have a click listener.
        assertTrue(times.findViewById(R.id.iv_timepicker_next).hasOnClickListeners());
        GridView grid = times.findViewById(R.id.gridview_am);
        ServerRule.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Confirming before a slot is chosen only shows a toast and starts nothing.
        times.findViewById(R.id.tv_menu).performClick();
        assertEquals("请填写预约时间哦～", ShadowToast.getTextOfLatestToast());
        // getView with a null convertView builds a fresh row through the adapter. A click on it
        // goes to the adapter's listener even though the row is not on screen.
        TextView slot = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_time);
        assertEquals("15:00-15:45", slot.getText().toString());
        slot.performClick();
        times.findViewById(R.id.tv_menu).performClick();

        TeacherTimeConfirmActivity confirm = Screens.next(times, TeacherTimeConfirmActivity.class);
        TextView teacher = confirm.findViewById(R.id.tv_teacher);
        // The confirmation screen fills its fields from a request, so the test waits for the
        // teacher text.
        ServerRule.await(() -> teacher.getText().length() > 0);
        assertEquals("Chen Yu", teacher.getText().toString());
        assertEquals("Piano for Beginners", ((TextView) confirm.findViewById(R.id.tv_lesson)).getText().toString());
        return confirm;
    }

    @Test
    public void bookingATimeWithATeacherIsKeptByTheServer() {
        TeacherTimeConfirmActivity confirm = chooseFirstSlot();
        confirm.findViewById(R.id.tv_menu).performClick();
        // Waits until the store holds exactly one appointment. Its ids show which slot,
        // institution and order the app sent.
        ServerRule.await(() -> StubServer.store().table("appointments").size() == 1);
        JSONObject a = StubServer.store().table("appointments").get(0);
        assertEquals("1", a.getString("time_id"));
        assertEquals("1", a.getString("institution_id"));
        assertEquals("1", a.getString("order_id"));
        ApplySuccessActivity done = Screens.next(confirm, ApplySuccessActivity.class);
        assertEquals("预约申请成功", ((TextView) done.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void aTakenTimeIsRefused() {
        TeacherTimeConfirmActivity confirm = chooseFirstSlot();
        // An appointment for time 1 is added after the confirmation screen is open, so the server
        // refuses the booking. The app shows the server's message and stays on this screen.
        StubServer.store().table("appointments").add(JSONObject.parseObject("{\"appointment_id\":\"9\",\"time_id\":\"1\",\"user_id\":\"1\"}"));
        confirm.findViewById(R.id.tv_menu).performClick();
        ServerRule.await(() -> "the time is taken".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }
}
