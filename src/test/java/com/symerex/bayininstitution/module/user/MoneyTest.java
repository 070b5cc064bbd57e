/*
 * Tests the money and collection screens against the stub store with user 1 logged in: recharge,
 * withdrawal, the budget log, news, collected courses and lesson appointments. The static helpers
 * read paged lists through the ViewPager's current page. rows() and footer() bind fresh view
 * holders to read what the adapter would show, loadMore() and pull() drive scrolling and
 * pull-to-refresh, and leaveAndReturn() cycles the activity lifecycle. Several tests clear the
 * session so the next request fails, then log in again and check that the list retries that same
 * page rather than skipping or repeating one. Pages hold ten rows, as the assertions on 10 and 11
 * rows show.
 */
package com.symerex.bayininstitution.module.user;

import static com.symerex.bayininstitution.module.user.AccountTest.start;
import static com.symerex.bayininstitution.module.user.AccountTest.type;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.user.view.activity.BudgetListActivity;
import com.symerex.bayininstitution.module.user.view.activity.MyCourseListActivity;
import com.symerex.stubserver.StubServer;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.login("13800000001", "123456");
    }

    /** The shown page's list. */
    static RecyclerView list(Activity a) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        // instantiateItem for the current position hands back that page's fragment, whose view
        // holds the RefreshRecyclerView.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return ((RefreshRecyclerView) page.getView().findViewById(R.id.recyclerView)).getRecyclerView();
    }

    /** The text of the view with that id in each row, as the shown page's list binds it. */
    static String rows(Activity a, int id) {
        RecyclerView rv = list(a);
        RecyclerView.Adapter ad = rv.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ad.getItemCount(); i++) {
            // Each position gets a new holder bound by the adapter itself, so rows that were never
            // laid out or are off screen are read too.
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            TextView t = h.itemView.findViewById(id);
            // Rows without a view of that id, such as the load-more footer, add nothing; every
            // other row adds its text and a '|', so two rows read "a|b|", an empty list reads "",
            // and split("\\|") on n rows gives n parts.
            if (t != null) out.append(t.getText()).append('|');
        }
        return out.toString();
    }

    /** The load-more footer's text, as the shown page's list binds it now. */
    static String footer(Activity a) {
        RecyclerView rv = list(a);
        RecyclerView.Adapter ad = rv.getAdapter();
        // The footer is taken to be the adapter's last item; if that item is an ordinary row,
        // findViewWithTag finds nothing and "" is returned.
        int last = ad.getItemCount() - 1;
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(last));
        ad.bindViewHolder(h, last);
        TextView t = h.itemView.findViewWithTag(BaseRecyclerAdapter.TYPE_LOAD_MORE);
        return t == null ? "" : t.getText().toString();
    }

    /** Scrolls the shown list from its top to its end and checks that it asks for its next page. */
    static void loadMore(Activity a) {
        // The upward scroll first puts the list at its top, so the downward one carries it to the
        // end whatever its earlier position; the footer must show the loading text at once.
        list(a).scrollBy(0, -100000);
        list(a).scrollBy(0, 100000);
        assertEquals(a.getString(R.string.load_more_loading), footer(a));
    }

    /** Pulls the shown list down past its refresh point and lets go. */
    static void pull(Activity a) {
        ViewGroup layout = (ViewGroup) list(a).getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Each entry pairs an action with a y position: down at 10, moves to 100 and 1500, then up
        // at 1500, all at the horizontal centre and sharing one timestamp t; the action is kept as
        // a float and cast back.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 1500}, {MotionEvent.ACTION_UP, 1500}}) {
            // Dispatched to the list's parent layout, which handles the pull, rather than to the
            // list itself.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], x, e[1], 0));
        }
    }

    /**
     * Takes the activity to stopped and back to resumed without destroying it, as when the user
     * leaves the screen and comes back.
     */
    static void leaveAndReturn(ActivityController<?> c) {
        c.pause().stop().restart().start().resume();
    }

    static String balance() {
        return StubServer.store().find("users", "id", "1").getString("balance");
    }

    @Test
    public void rechargeAddsToTheBalanceAndTheLog() {
        Activity a = start(app -> ActivityNavigator.startRecharge(app, "1"));
        // The screen first shows user 1's balance of 500.00; a top-up of 20 raises it to 520.00.
        ServerRule.await(() -> "500.00".equals(((TextView) a.findViewById(R.id.tv_balance)).getText().toString()));
        type(a, R.id.et_number, "20");
        a.findViewById(R.id.tv_commit).performClick();
        ServerRule.await(() -> "520.00".equals(((TextView) a.findViewById(R.id.tv_balance)).getText().toString()));
        Activity list = start(ActivityNavigator::startBudgetList);
        // Waits for the new entry to head the newest-first log, then checks the whole log: the new
        // top-up followed by the two entries already in the store.
        ServerRule.await(() -> rows(list, R.id.tv_title).startsWith("top-up (alipay)|"));
        assertEquals("top-up (alipay)|notes for signing in|top-up|", rows(list, R.id.tv_title));
    }

    @Test
    public void withdrawalBeyondTheBalanceIsRefused() {
        Activity a = start(ActivityNavigator::startWithdrawal);
        // 900 is more than the 500.00 balance, so the server refuses it with the toast awaited
        // below.
        type(a, R.id.et_number, "900");
        type(a, R.id.et_account, "13800000002");
        type(a, R.id.et_name, "Zhou Min");
        a.findViewById(R.id.tv_commit).performClick();
        ServerRule.await(() -> "balance not enough".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_number, "100");
        a.findViewById(R.id.tv_commit).performClick();
        // The second attempt of 100 takes user 1 from 500.00 to 400.00, and user 2's balance ends
        // at 180.00.
        ServerRule.await(() -> "400.00".equals(balance()));
        assertEquals("180.00", StubServer.store().find("users", "id", "2").getString("balance"));
    }

    @Test
    public void schoolNewsAreListed() {
        Activity a = start(app -> ActivityNavigator.startMineNews(app, 2));
        ServerRule.await(() -> !rows(a, R.id.tv_title).isEmpty());
        assertEquals("Spring concert on 20 April|New theory class|", rows(a, R.id.tv_title));
    }

    @Test
    public void aCollectedCourseIsListedAndUncollectedBySwipe() throws Exception {
        androidx.fragment.app.FragmentActivity a = (androidx.fragment.app.FragmentActivity) start(ActivityNavigator::startMyCourseList);
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        // Idling lets the newly selected page create its fragment and start its load.
        shadowOf(Looper.getMainLooper()).idle();
        ServerRule.await(() -> rows(a, R.id.tv_title).equals("Scales in Ten Minutes|"));
        Object fragment = a.getSupportFragmentManager().getFragments().get(1);
        // The swipe menu's listener is a private field of the fragment, so it is read by
        // reflection and called directly instead of by swiping.
        Field f = fragment.getClass().getDeclaredField("menuItemListener");
        f.setAccessible(true);
        Class<?> controller = Class.forName("com.yanzhenjie.recyclerview.Controller");
        Object closer = Proxy.newProxyInstance(controller.getClassLoader(), new Class<?>[]{controller}, (p, m, args) -> false);
        // The Controller type is loaded by name, a proxy answering false to every call serves as
        // it, and the bridge is built through its constructor with the arguments -1 and 0; the
        // listener is then called for adapter position 0.
        Object bridge = SwipeMenuBridge.class.getConstructor(controller, int.class, int.class).newInstance(closer, -1, 0);
        ((OnItemMenuClickListener) f.get(fragment)).onItemClick((SwipeMenuBridge) bridge, 0);
        // The click removes the collect from the server and then from the list, so both are
        // awaited.
        ServerRule.await(() -> StubServer.store().table("collects").isEmpty());
        ServerRule.await(() -> rows(a, R.id.tv_title).isEmpty());
    }

    @Test
    public void theLessonsAppointmentsAreListed() {
        // Adds appointment 7 for user 1, lesson 1 and order 1.
        StubServer.store().table("appointments").add(new com.alibaba.fastjson.JSONObject().fluentPut("appointment_id", "7")
                .fluentPut("user_id", "1").fluentPut("lesson_id", "1").fluentPut("order_id", "1").fluentPut("create_time", "2024-03-09"));
        Activity a = start(app -> ActivityNavigator.startCourseSubscribe(app, "1", "1"));
        android.widget.ListView lv = a.findViewById(R.id.lv_subscribe);
        ServerRule.await(() -> lv.getAdapter().getCount() == 1);
        // Each item is a ready-made string of the appointment id and its create time, read through
        // getItem rather than from a bound view.
        assertEquals("预约 7  2024-03-09", lv.getAdapter().getItem(0));
    }

    @Test
    public void aFailedBudgetPageIsAskedForAgainAndAReturnStartsAtTheFirstPage() {
        StringBuilder titles = new StringBuilder();
        // Logs with ids 101 to 125 are added; titles is built by inserting at the front, so it
        // reads "log 25|log 24|...|log 1|", the list's newest-first order.
        for (int i = 1; i <= 25; i++) {
            StubServer.store().table("balance_logs").add(new com.alibaba.fastjson.JSONObject().fluentPut("id", String.valueOf(100 + i)).fluentPut("user_id", "1")
                    .fluentPut("logtype_id", "1").fluentPut("number", "1.00").fluentPut("title", "log " + i).fluentPut("balance", "500.00"));
            titles.insert(0, "log " + i + "|");
        }
        ActivityController<BudgetListActivity> c = Robolectric.buildActivity(BudgetListActivity.class).setup();
        Activity a = c.get();
        // The first page is the ten titles before "log 15|", that is log 25 down to log 16.
        String firstPage = titles.substring(0, titles.indexOf("log 15|"));
        ServerRule.await(() -> rows(a, R.id.tv_title).equals(firstPage));

        // With the session cleared, the next page request fails and the footer goes back to its
        // pull text instead of staying on loading.
        UserSession.getInstance().clearUser();
        loadMore(a);
        ServerRule.await(() -> a.getString(R.string.load_more_pull).equals(footer(a)));
        server.login("13800000001", "123456");
        loadMore(a);
        // After logging in again, the retry brings page two, log 15 to log 6, so twenty rows show
        // and no page was skipped or repeated.
        ServerRule.await(() -> rows(a, R.id.tv_title).equals(titles.substring(0, titles.indexOf("log 5|"))));

        // On return the list starts again from its first page and drops the second.
        leaveAndReturn(c);
        ServerRule.await(() -> rows(a, R.id.tv_title).equals(firstPage));
    }

    @Test
    public void collectedListsStopAFailedRefreshAskForAFailedPageAgainAndStartAtTheFirstPageOnReturn() {
        // Eleven collects each of types 4 and 1 are added, and ten of type 3, because i = 0 skips
        // one.
        for (int i = 0; i < 11; i++) {
            StubServer.store().table("collects").add(new com.alibaba.fastjson.JSONObject().fluentPut("id", String.valueOf(100 + i)).fluentPut("user_id", "1").fluentPut("lesson_id", "1").fluentPut("type", "4"));
            StubServer.store().table("collects").add(new com.alibaba.fastjson.JSONObject().fluentPut("id", String.valueOf(300 + i)).fluentPut("user_id", "1").fluentPut("lesson_id", "1").fluentPut("type", "1"));
            if (i > 0) {
                StubServer.store().table("collects").add(new com.alibaba.fastjson.JSONObject().fluentPut("id", String.valueOf(200 + i)).fluentPut("user_id", "1").fluentPut("lesson_id", "1").fluentPut("type", "3"));
            }
        }
        ActivityController<MyCourseListActivity> c = Robolectric.buildActivity(MyCourseListActivity.class).setup();
        Activity a = c.get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            // Waits for the first page of ten on the selected tab.
            ServerRule.await(() -> rows(a, R.id.tv_title).split("\\|").length == 10);

            UserSession.getInstance().clearUser();
            int toasts = ShadowToast.shownToastCount();
            // With the session cleared the refresh fails; the toast count taken just before shows
            // that a new toast appeared.
            pull(a);
            ServerRule.await(() -> ShadowToast.shownToastCount() > toasts);
            // A second of main-looper time runs any delayed reset of the pulled layout before the
            // list is checked to be back at top 0.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0, list(a).getTop());

            // The failed load-more leaves the footer ready to pull again; after the login below,
            // the retry brings the eleventh row.
            loadMore(a);
            ServerRule.await(() -> a.getString(R.string.load_more_pull).equals(footer(a)));
            server.login("13800000001", "123456");
            loadMore(a);
            ServerRule.await(() -> rows(a, R.id.tv_title).split("\\|").length == 11);

            if (tab < 2) {
                // The news tab does not load again on a return.
                leaveAndReturn(c);
                ServerRule.await(() -> rows(a, R.id.tv_title).split("\\|").length == 10);
            }
        }
    }

    @Test
    public void theCollectedNewsTabsFirstLoadMoreBringsItsSecondPage() {
        for (int i = 0; i < 11; i++) {
            // Only eleven news collects of type 1 are added, so page one shows ten and page two
            // the eleventh.
            StubServer.store().table("collects").add(new com.alibaba.fastjson.JSONObject().fluentPut("id", String.valueOf(300 + i)).fluentPut("user_id", "1").fluentPut("lesson_id", "1").fluentPut("type", "1"));
        }
        Activity a = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ServerRule.await(() -> rows(a, R.id.tv_title).split("\\|").length == 10);
        loadMore(a);
        // Eleven rows means the first load-more asked for page two, not for page one again.
        ServerRule.await(() -> rows(a, R.id.tv_title).split("\\|").length == 11);
    }

    @Test
    public void aBudgetTabKeepsItsTypeWhenTheScreenIsRebuilt() {
        ActivityController<BudgetListActivity> c = Robolectric.buildActivity(BudgetListActivity.class).setup();
        ServerRule.await(() -> !rows(c.get(), R.id.tv_title).isEmpty());
        // recreate() replaces the activity, so c.get() is read again afterwards instead of being
        // kept in a variable.
        c.recreate();
        ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(1);
        // Tab 1 shows only the single top-up entry, so the rebuilt screen still filters that tab
        // by its own log type.
        ServerRule.await(() -> rows(c.get(), R.id.tv_title).equals("top-up|"));
    }
}
