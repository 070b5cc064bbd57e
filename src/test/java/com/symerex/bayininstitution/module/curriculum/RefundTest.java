/*
 * Tests the refund screen for order 1 against the stub server. A chosen reason and the menu button
 * bring up a dialog fragment tagged "tuike" with the server's figures. Its confirm button marks
 * the order in the stub store and starts the success screen. dropDialog builds the screen through
 * a controller so that tests can recreate it or close the dialog while the answer is still
 * pending. The last test shows that the same screen also cancels a booked appointment.
 */
package com.symerex.bayininstitution.module.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.module.curriculum.view.activity.ApplyRetreatActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.ApplySuccessActivity;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A row built by getView with a null convertView carries the adapter's click listener, so the
     * tap selects the first reason.
     */
    private void chooseFirstReason(ApplyRetreatActivity retreat) {
        GridView grid = retreat.findViewById(R.id.gridView);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_text).performClick();
    }

    @Test
    public void refundShowsTheServersFiguresThenMarksTheOrder() {
        server.login("13800000002", "654321");
        FragmentActivity host = Screens.host();
        ActivityNavigator.startApplyRetreat(host, "1", "退课");
        ApplyRetreatActivity retreat = Screens.next(host, ApplyRetreatActivity.class);
        // Before a reason is chosen, the button only shows a toast.
        retreat.findViewById(R.id.tv_menu).performClick();
        assertEquals("请选择原因", ShadowToast.getTextOfLatestToast());

        chooseFirstReason(retreat);
        retreat.findViewById(R.id.tv_menu).performClick();
        ServerRule.await(() -> retreat.getSupportFragmentManager().findFragmentByTag("tuike") != null);
        // The dialog's view exists only once its fragment has been added.
        View dialog = ((DialogFragment) retreat.getSupportFragmentManager().findFragmentByTag("tuike")).requireView();
        // The figures are shown as the server sent them: ten lessons in total, nine not yet used,
        // and a refund of 1080.00.
        assertEquals("课程总课时：10节    未核销课时：9节    预计退款金额：1080.00元", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        JSONObject order = StubServer.store().find("lesson_orders", "o_order_id", "1");
        // Nothing in the order changes until the dialog is confirmed.
        assertEquals("0", order.getString("o_refundstatus"));

        dialog.findViewById(R.id.tv_confirm).performClick();
        ServerRule.await(() -> "1".equals(order.getString("o_refundstatus")));
        // Confirming sets the refund status to 1 and the order status to 50, and stores the first
        // reason's text.
        assertEquals("50", order.getString("o_order_status"));
        assertEquals("时间冲突", order.getString("refund_reason"));
        ApplySuccessActivity done = Screens.next(retreat, ApplySuccessActivity.class);
        assertEquals("退课申请成功", ((TextView) done.findViewById(R.id.tv_info)).getText().toString());
    }

    /** The refund screen of order 1 with a reason chosen and the drop dialog shown. */
    private ActivityController<ApplyRetreatActivity> dropDialog() {
        server.login("13800000002", "654321");
        FragmentActivity host = Screens.host();
        ActivityNavigator.startApplyRetreat(host, "1", "退课");
        // Built through a controller so the screen can be recreated while its dialog is showing.
        ActivityController<ApplyRetreatActivity> c = Robolectric.buildActivity(ApplyRetreatActivity.class, Screens.sent(host, ApplyRetreatActivity.class)).setup();
        chooseFirstReason(c.get());
        c.get().findViewById(R.id.tv_menu).performClick();
        ServerRule.await(() -> c.get().getSupportFragmentManager().findFragmentByTag("tuike") != null);
        return c;
    }

    @Test
    public void aRebuiltDropDialogStillShowsItsFiguresAndDropsTheOrder() {
        ActivityController<ApplyRetreatActivity> c = dropDialog();
        // The DialogFragment comes back under the same tag after recreate, and its view must be
        // filled with the figures again.
        c.recreate();
        View dialog = ((DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("tuike")).requireView();
        assertEquals("课程总课时：10节    未核销课时：9节    预计退款金额：1080.00元", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        JSONObject order = StubServer.store().find("lesson_orders", "o_order_id", "1");
        ServerRule.await(() -> "1".equals(order.getString("o_refundstatus")));
        // Screens.sent shows that the rebuilt activity, not the destroyed one, starts the success
        // screen.
        Screens.sent(c.get(), ApplySuccessActivity.class);
    }

    @Test
    public void aDropAnsweredAfterItsDialogIsClosedOpensNothing() throws InterruptedException {
        ApplyRetreatActivity retreat = dropDialog().get();
        View dialog = ((DialogFragment) retreat.getSupportFragmentManager().findFragmentByTag("tuike")).requireView();
        // Runs pending main-thread work so the dialog is fully shown before confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The server's answer waits on the main thread while the user closes the dialog.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        // Cancel dismisses the dialog, and executePendingTransactions removes its fragment before
        // the answer runs.
        dialog.findViewById(R.id.tv_cancel).performClick();
        retreat.getSupportFragmentManager().executePendingTransactions();
        // On a phone an error that reaches RxJava's handler ends the app.
        List<Throwable> crashes = new ArrayList<>();
        // Errors that would reach RxJava's global handler are collected here instead.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // reset in finally restores the default handler for later tests even if idle throws.
            RxJavaPlugins.reset();
        }
        // An empty list prints as "[]", so any error delivered while the answer ran fails this
        // check.
        assertEquals("[]", crashes.toString());
        // The server still marked the order; only the screen's response is skipped, and nothing is
        // started.
        assertEquals("1", StubServer.store().find("lesson_orders", "o_order_id", "1").getString("o_refundstatus"));
        assertNull(shadowOf(retreat).getNextStartedActivity());
    }

    @Test
    public void cancellingABookingDropsTheAppointment() {
        server.login("13800000002", "654321");
        // Seeds appointment 7 for user 2 at time 1 so the screen has a booking to cancel.
        StubServer.store().table("appointments").add(JSONObject.parseObject(
                "{\"appointment_id\":\"7\",\"user_id\":\"2\",\"lesson_id\":\"1\",\"time_id\":\"1\"}"));
        FragmentActivity host = Screens.host();
        ActivityNavigator.startApplyRetreatForLesson(host, "取消预约", "1", "7", "1");
        ApplyRetreatActivity retreat = Screens.next(host, ApplyRetreatActivity.class);
        chooseFirstReason(retreat);
        retreat.findViewById(R.id.tv_menu).performClick();
        // The screen finishes once the cancellation is answered, after the appointment is removed
        // and the success screen is started.
        ServerRule.await(() -> retreat.isFinishing());
        assertTrue(StubServer.store().table("appointments").isEmpty());
        Screens.sent(retreat, ApplySuccessActivity.class);
    }
}
