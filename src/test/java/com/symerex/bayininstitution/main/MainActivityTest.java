/*
 * Drives MainActivity against StubServer. It covers the double back press to exit, the tabs and
 * empty message row for a user with no messages, and the update dialog when the server offers a
 * newer version. It also covers the order count on the lesson order page, and bottom-bar switching
 * together with TaskActionEvent handling. start builds a fresh, fully set-up activity, and tests
 * that need a user sign in before calling it.
 */
package com.symerex.bayininstitution.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.views.bottom.BottomBarLayout;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.viewpager.NoScrollViewPager;
import com.symerex.bayininstitution.main.view.activity.MainActivity;
import com.symerex.bayininstitution.module.user.model.TaskActionEvent;
import com.symerex.stubserver.StubServer;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setup runs create, start, post-create, resume and visible, so fragments exist and their
     * first requests are already under way when this returns.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void backOnceWarnsAndTwiceWithinASecondExits() {
        MainActivity main = start();
        main.onBackPressed();
        // The first press only shows this exact toast text and leaves the activity open.
        assertEquals("再按一次退出乐坊", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // No clock time passes between the presses, so the second falls inside the one-second
        // window and finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void signedInUserWithoutMessagesGetsTheTabsAndAnEmptyMessageRow() {
        server.login("13800000002", "654321");
        MainActivity main = start();
        // The index page is the first fragment the manager holds, and its rows sit in the
        // RefreshRecyclerView's inner RecyclerView.
        RecyclerView index = ((RefreshRecyclerView) main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView)).getRecyclerView();
        ServerRule.await(() -> {
            // Each round moves the looper on by one 16 ms frame so the list can lay out. The wait
            // ends when exactly two rows are shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return index.getChildCount() == 2;
        });
        String text = ServerRule.screenText(main);
        assertTrue(text, text.contains("首页") && text.contains("订单") && text.contains("我的"));
        // The second row's gridview having no items is the empty message row for this user.
        assertEquals(0, ((RecyclerView) index.getChildAt(1).findViewById(R.id.gridview)).getAdapter().getItemCount());
    }

    @Test
    public void newerMandatoryVersionOnTheServerShowsUpdateWithoutCancel() {
        // A two-digit part: 2.0.0 is newer than the installed 1.10.0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.10.0";
        // The store's config is edited in place before start, so the update check made when
        // MainActivity starts sees version 2.0.0 with set "1".
        JSONObject update = StubServer.store().config.getJSONObject("update");
        update.put("app_version", "2.0.0");
        update.put("set", "1");
        start();
        // The version check answers asynchronously, so the test polls until the latest dialog is
        // an AlertDialog.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // An empty negative-button text is how the test detects that no cancel choice is offered.
        assertEquals(0, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().length());
    }

    @Test
    public void lessonOrderPageShowsTheInstitutionsPaidOrdersAndTheirCount() {
        server.login("13800000001", "123456");
        // Counts institution 1's orders whose o_order_status is not "10". For example, five such
        // orders with one at "10" give 4, and both the total line and the list must show 4.
        long paid = StubServer.store().table("lesson_orders").stream()
                .filter(o -> "1".equals(o.getString("institution_id")) && !"10".equals(o.getString("o_order_status"))).count();
        MainActivity main = start();
        ServerRule.await(() -> ServerRule.screenText(main).contains("共计 " + paid + " 条订单记录"));
        // The order list is reached through the count view's parent, so the lookup stays inside
        // the order page rather than the index list.
        RecyclerView orders = (RecyclerView) ((ViewGroup) main.findViewById(R.id.tv_order_num_all).getParent()).findViewById(R.id.recyclerView);
        ServerRule.await(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == paid);
    }

    @Test
    public void bottomBarSwitchesPagesAndATaskEventReturnsToTheIndex() {
        MainActivity main = start();
        BottomBarLayout bar = main.findViewById(R.id.bbl);
        NoScrollViewPager pager = main.findViewById(R.id.vp_content);
        // Bar children map to pager pages by index: tapping child 2 shows page 2 and leaves only
        // that child selected.
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());

        // TaskActionEvent(1) must leave the pager on page 2; only TaskActionEvent(2) brings it
        // back to page 0.
        EventBus.getDefault().post(new TaskActionEvent(1));
        assertEquals(2, pager.getCurrentItem());
        EventBus.getDefault().post(new TaskActionEvent(2));
        assertEquals(0, pager.getCurrentItem());
    }
}
