/*
 * Robolectric tests, pinned to SDK 35, check the institution's order record screens: today's sales
 * and write-off lists, a rental row in the shop's order pager and a budget row. They reuse helpers
 * from ShopTest and OrderTest (host, next, shows, shownList, text, page) and log in before each
 * flow. clickRow taps a row by binding a fresh holder through the adapter, instead of waiting for
 * the RecyclerView to lay out its children.
 */
package com.symerex.bayininstitution.module.order;

import static com.symerex.bayininstitution.ServerRule.await;
import static com.symerex.bayininstitution.module.order.OrderTest.page;
import static com.symerex.bayininstitution.module.shop.ShopTest.host;
import static com.symerex.bayininstitution.module.shop.ShopTest.next;
import static com.symerex.bayininstitution.module.shop.ShopTest.shownList;
import static com.symerex.bayininstitution.module.shop.ShopTest.shows;
import static com.symerex.bayininstitution.module.shop.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.order.view.activity.ShareInstrumentOrderStatusActivity;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderRecordsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Clicks row i as the list binds it. */
    static void clickRow(RecyclerView rv, int i) {
        RecyclerView.Adapter ad = rv.getAdapter();
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
        ad.bindViewHolder(h, i);
        h.itemView.performClick();
    }

    @Test
    public void todaysSalesListOnlyTheOrdersPaidToday() {
        server.login("13800000001", "123456");
        Activity host = host();
        ActivityNavigator.startSalesCourse(host, "1");
        Activity sales = next(host);
        View list = sales.findViewById(R.id.recyclerView);
        await(() -> shows(list, "L1"));
        assertEquals("今日售课", text(sales, R.id.title));
        // L1 is listed but L2 is not, which shows the list keeps only orders paid today.
        assertFalse(shows(list, "L2"));
        assertTrue(shows(list, "进行中"));
    }

    @Test
    public void todaysWriteOffsListTheVerifiedLessons() {
        server.login("13800000001", "123456");
        Activity host = host();
        ActivityNavigator.startWriteOff(host, "1");
        Activity writeOff = next(host);
        await(() -> shows(writeOff.findViewById(R.id.recyclerView), "Zhou Xiaoming  Piano for Beginners  第1次"));
    }

    @Test
    public void aRentalRowOpensItsOrderScreen() {
        server.login("13800000001", "123456");
        // A clone of order S1 keeps every field the screens read. Only the id, number, rent flag
        // and status change, making it a rental still being processed.
        JSONObject rental = (JSONObject) StubServer.store().find("orders", "increment_id", "S1").clone();
        StubServer.store().table("orders").add(rental.fluentPut("order_id", "9").fluentPut("increment_id", "S9")
                .fluentPut("rent", "1").fluentPut("order_status", "processing"));
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        Activity shop = next(host);
        ViewPager pager = shop.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        // The orders live on the shop pager's last page. Passing false switches to it at once,
        // without a smooth scroll.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        await(() -> page(pager) != null && page(pager).findViewById(R.id.view_pager) != null);
        ViewPager orders = page(pager).findViewById(R.id.view_pager);
        // Two orders are listed: S1 and the rental added above.
        await(() -> shownList(orders).size() == 2);
        RecyclerView rv = ((RefreshRecyclerView) page(orders).findViewById(R.id.recyclerView)).getRecyclerView();
        // Row 1 starts nothing. peekNextStartedActivity does not consume an Intent, so the click
        // on row 0 is still read by next(shop).
        clickRow(rv, 1);
        assertNull(shadowOf(shop).peekNextStartedActivity());
        clickRow(rv, 0);
        Activity status = next(shop);
        assertEquals(ShareInstrumentOrderStatusActivity.class, status.getClass());
        // The status screen is loaded once it shows the rental's own number, S9.
        await(() -> text(status, R.id.tv_order_no).equals("订单号：S9"));
        assertEquals(View.VISIBLE, status.findViewById(R.id.tv_back).getVisibility());
        assertEquals("待发货", text(status, R.id.tv_status));
    }

    @Test
    public void aBudgetRowOpensItsDetails() {
        server.login("13800000001", "123456");
        Activity host = host();
        ActivityNavigator.startBudgetList(host);
        Activity budget = next(host);
        ViewPager pager = budget.findViewById(R.id.view_pager);
        // The pager must have a child before page(pager) can be searched for the budget note.
        await(() -> pager.getChildCount() > 0 && shows(page(pager), "notes for signing in"));
        RecyclerView rv = ((RefreshRecyclerView) page(pager).findViewById(R.id.recyclerView)).getRecyclerView();
        clickRow(rv, 0);
        Activity details = next(budget);
        await(() -> text(details, R.id.tv_title).equals("notes for signing in"));
        // The balance is shown with two decimals.
        assertEquals("余额：500.00", text(details, R.id.tv_balance));
    }
}
