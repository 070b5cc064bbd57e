/*
 * Robolectric tests of the shop's order tab against the stub server from ServerRule. Each test
 * signs in, starts the shop from a bare host activity and reaches the order list through the
 * orders helper. It then checks what the list shows, or what the server store holds afterwards.
 * The orders and page helpers find a ViewPager's visible page by matching a child's left edge with
 * the pager's scroll offset, and ShopTest's shownList reads the data bound on that page. Rows are
 * seeded in StubServer.store() before the shop is started, so the first load already sees them.
 */
package com.symerex.bayininstitution.module.order;

import static com.symerex.bayininstitution.ServerRule.await;
import static com.symerex.bayininstitution.module.shop.ShopTest.host;
import static com.symerex.bayininstitution.module.shop.ShopTest.next;
import static com.symerex.bayininstitution.module.shop.ShopTest.shows;
import static com.symerex.bayininstitution.module.shop.ShopTest.shownList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.shop.model.OrderListModel;
import com.symerex.bayininstitution.module.shop.view.activity.ShopListActivity;
import com.alibaba.fastjson.JSONObject;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * SDK 35 fixes the Android API level that Robolectric emulates for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own rule; login() signs a
     * stub user in.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * S1 is the only order in the first status tab. Its row's logistics link opens a dialog
     * fragment tagged "logistics", and its confirm link changes the stored order.
     */
    @Test
    public void orderListShowsStatusLogisticsAndConfirmsReceipt() {
        server.login("13800000001", "123456");
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        // next consumes the Intent the host sent, so each started screen is built once.
        FragmentActivity shop = (FragmentActivity) next(host);
        ViewPager orders = orders(shop);
        // The list loads asynchronously. shownList returns an empty list until a page is laid out,
        // so polling for exactly one order is safe from the start.
        await(() -> shownList(orders).size() == 1);
        assertEquals("S1", ((OrderListModel.Order) shownList(orders).get(0)).increment_id);
        // getChildAt(0) is the first attached row view, the one bound to S1.
        View row = ((RefreshRecyclerView) page(orders).findViewById(R.id.recyclerView)).getRecyclerView().getChildAt(0);
        // The status label may be bound after the data, so it is polled for as well.
        await(() -> shows(row, "待收货"));

        row.findViewById(R.id.tv_logistics).performClick();
        // The dialog fragment is added through the fragment manager asynchronously, so the tag
        // lookup is polled before the cast.
        await(() -> shop.getSupportFragmentManager().findFragmentByTag("logistics") != null);
        View dialog = ((DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("logistics")).getView();
        // Both the carrier name and the trace line come from the stub server's logistics data, so
        // this proves the dialog's request completed and was rendered.
        await(() -> shows(dialog, "City Express") && shows(dialog, "Arrived in the city"));

        row.findViewById(R.id.tv_confirm).performClick();
        // Confirmation is checked in the store, not on screen: S1's order_status must become
        // completed.
        await(() -> "completed".equals(StubServer.store().find("orders", "increment_id", "S1").getString("order_status")));
    }

    /**
     * Fourteen clones (S2 to S15) plus S1 make 15 orders. The first page holds 10, so the second
     * page of 5 must be asked for again after one failed try.
     */
    @Test
    public void aFailedLaterPageOfOrdersIsAskedForAgain() {
        server.login("13800000001", "123456");
        // Each clone copies S1 and changes only order_id and increment_id, so every order keeps
        // S1's status and lands in the same tab.
        for (int i = 2; i <= 15; i++) {
            JSONObject o = (JSONObject) StubServer.store().find("orders", "increment_id", "S1").clone();
            o.put("order_id", String.valueOf(i));
            o.put("increment_id", "S" + i);
            StubServer.store().table("orders").add(o);
        }
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        ViewPager orders = orders((FragmentActivity) next(host));
        // 10 is the size of the first page the list requests.
        await(() -> shownList(orders).size() == 10);
        RecyclerView rv = ((RefreshRecyclerView) page(orders).findViewById(R.id.recyclerView)).getRecyclerView();
        // Signed out, the next page fails; signed in again, the user scrolls on to it.
        UserSession.getInstance().clearUser();
        // Scrolling far past the end triggers load-more while signed out, so this request fails.
        rv.scrollBy(0, 100000);
        server.login("13800000001", "123456");
        // Scrolling up and back to the end must make the list ask for the page once more rather
        // than treat the failed load as final.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        // 10 + 5 = 15 once the retried page is appended.
        await(() -> shownList(orders).size() == 15);
    }

    /**
     * An unpaid S2 is added beside S1. After the system recreates the activity, tab 1 of the order
     * pager must still show only S2.
     */
    @Test
    public void anOrderTabRebuiltByTheSystemKeepsItsStatus() {
        server.login("13800000001", "123456");
        JSONObject unpaid = (JSONObject) StubServer.store().find("orders", "increment_id", "S1").clone();
        unpaid.put("order_id", "2");
        unpaid.put("increment_id", "S2");
        // payment_pending puts S2 in a different status tab from S1.
        unpaid.put("order_status", "payment_pending");
        StubServer.store().table("orders").add(unpaid);
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        // A controller is kept so the test can call recreate(); the Intent is the one the host
        // sent.
        ActivityController<ShopListActivity> shop = Robolectric.buildActivity(ShopListActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Opens the order tab before recreation, so the rebuilt activity restores the order
        // fragments from saved state rather than creating them fresh.
        orders(shop.get());
        shop.recreate();
        // Looked up again because recreate() replaces the activity and all its views.
        ViewPager orders = orders(shop.get());
        orders.setCurrentItem(1, false);
        // The await only waits for data; the exact size check then proves S1 is not mixed into
        // this tab.
        await(() -> shownList(orders).size() > 0);
        assertEquals(1, shownList(orders).size());
        assertEquals("S2", ((OrderListModel.Order) shownList(orders).get(0)).increment_id);
    }

    /** The shop's last tab, the order list, and its pager of status tabs. */
    static ViewPager orders(FragmentActivity shop) {
        // The outer pager holds the shop's tabs; its last page holds a second view_pager of order
        // status tabs.
        ViewPager pager = shop.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        // With smooth scrolling off, the switch is immediate, so page() can match the new scroll
        // offset at once.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The outer page and its inner pager are built after the switch, so both are awaited.
        await(() -> page(pager) != null && page(pager).findViewById(R.id.view_pager) != null);
        // findViewById searches only this page's subtree, so it returns the inner pager, not the
        // outer one with the same id.
        return page(pager).findViewById(R.id.view_pager);
    }

    /**
     * Returns the child whose left edge equals scrollX, or null before layout or mid-scroll. For
     * example, with a width of 1080 and item 2 current, scrollX is 2160, and the child laid out at
     * left 2160 is returned.
     */
    static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }
}
