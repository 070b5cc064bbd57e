/*
 * Drives the address screens under Robolectric against the stub server's store, with the user
 * logged in before each test. Each test checks both what the screens show and which rows end up in
 * the "addresses" table for user 1. The steps follow one pattern: start a screen, wait with
 * ServerRule.await for its asynchronous load, click views directly, then read the store. The table
 * already holds one address for user 1, so a newly saved address is expected at index 1 and a
 * refused save leaves the size at 1. Event delivery is captured with an EventBus subscriber, and
 * request order with an RxJava scheduler hook.
 */
package com.symerex.bayininstitution.module.user;

import static com.symerex.bayininstitution.module.user.AccountTest.next;
import static com.symerex.bayininstitution.module.user.AccountTest.start;
import static com.symerex.bayininstitution.module.user.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.module.school.model.AddressRefreshEvent;
import com.symerex.stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Holds the last AddressRefreshEvent posted to it while it is registered, so a test can check
     * both that nothing has arrived yet (still null) and what arrived later.
     */
    public static class Picks {
        AddressRefreshEvent event;

        @Subscribe
        public void on(AddressRefreshEvent e) {
            event = e;
        }
    }

    @Before
    public void login() {
        server.login("13800000001", "123456");
    }

    /**
     * Rows come back in store order, with the user's existing address first and any address saved
     * by a test after it.
     */
    static List<JSONObject> addresses() {
        return StubServer.store().where("addresses", "user_id", "1");
    }

    /**
     * The list is filled only after its asynchronous fetch returns, so this waits for at least one
     * row before handing the ListView back.
     */
    static ListView list(Activity a) {
        ListView lv = a.findViewById(R.id.lv_address);
        ServerRule.await(() -> lv.getAdapter().getCount() > 0);
        return lv;
    }

    /**
     * Runs queued main-looper tasks until row i exists, so a column whose rows arrive in a posted
     * result can be clicked; the click passes no view, only the position.
     */
    static void pick(ListView lv, int i) {
        while (lv.getAdapter().getCount() <= i) shadowOf(Looper.getMainLooper()).idle();
        lv.performItemClick(null, i, 0);
    }

    @Test
    public void addingPicksTheAreaAndSavesTheAddress() {
        Activity listScreen = start(app -> ActivityNavigator.startAddressList(app, false));
        list(listScreen);
        listScreen.findViewById(R.id.tv_add).performClick();
        Activity add = next(listScreen);
        type(add, R.id.et_name, "Zhou");
        type(add, R.id.et_phone, "13800000009");
        type(add, R.id.et_street, "8 River Lane");
        add.findViewById(R.id.tv_area).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The area dialog has three columns, each filled only after the column before it has been
        // picked, so the loop waits for each column's adapter before picking from it.
        ListView[] cols = {d.findViewById(R.id.lv_pro), d.findViewById(R.id.lv_city), d.findViewById(R.id.lv_country)};
        for (ListView col : cols) {
            ServerRule.await(() -> col.getAdapter() != null);
            // Rows 0, 0 and 1 are picked; the area label then joins the three names with no
            // separator, as in "Shanghai" + "Shanghai City" + "Xuhui".
            pick(col, col == cols[2] ? 1 : 0);
        }
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals("ShanghaiShanghai CityXuhui", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        add.findViewById(R.id.tv_save).performClick();
        ServerRule.await(add::isFinishing);
        // Index 1 because the existing address stays at index 0; district holds the picked
        // district's code, and the new address is not made the default.
        JSONObject saved = addresses().get(1);
        assertEquals("8 River Lane", saved.getString("street1"));
        assertEquals("310104", saved.getString("district"));
        assertEquals("0", saved.getString("is_default"));
    }

    @Test
    public void anEmptyFormIsRefused() {
        Activity add = start(app -> ActivityNavigator.startAddAddress(app, true));
        type(add, R.id.et_name, "Zhou");
        // Only the name is filled in, so save is refused with a toast and the table keeps its
        // single existing row.
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写完整的地址信息", ShadowToast.getTextOfLatestToast());
        assertEquals(1, addresses().size());
    }

    @Test
    public void editingChangesDefaultsAndDeletes() {
        // Seeds a second address, id 2, after the existing one, so it appears as row 1 of the
        // list.
        StubServer.store().table("addresses").add(new JSONObject().fluentPut("address_id", "2").fluentPut("user_id", "1")
                .fluentPut("first_name", "Zhou").fluentPut("telephone", "13800000009").fluentPut("street1", "8 River Lane")
                .fluentPut("street2", "Xuhui").fluentPut("is_default", "0"));
        Activity listScreen = start(app -> ActivityNavigator.startAddressList(app, false));
        ListView lv = list(listScreen);
        // The phone is shown with the middle four of its eleven digits replaced by asterisks.
        assertEquals("138****0009", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_phone)).getText().toString());
        lv.performItemClick(null, 1, 0);
        Activity edit = next(listScreen);
        type(edit, R.id.et_street, "9 River Lane");
        edit.findViewById(R.id.tv_save).performClick();
        ServerRule.await(edit::isFinishing);
        assertEquals("9 River Lane", addresses().get(1).getString("street1"));

        // Each edit screen finishes on save, so a fresh list screen is started for every step; the
        // variable edit is reused here for that list.
        edit = start(app -> ActivityNavigator.startAddressList(app, false));
        list(edit).performItemClick(null, 1, 0);
        Activity again = next(edit);
        // Making row 1 the default also clears the flag on the other address, as the two
        // assertions below check.
        again.findViewById(R.id.tv_default).performClick();
        ServerRule.await(again::isFinishing);
        assertEquals("1", addresses().get(1).getString("is_default"));
        assertEquals("0", addresses().get(0).getString("is_default"));

        Activity third = start(app -> ActivityNavigator.startAddressList(app, false));
        // Row 0 is the original address, so deleting it leaves only address 2.
        list(third).performItemClick(null, 0, 0);
        Activity del = next(third);
        del.findViewById(R.id.tv_delete).performClick();
        ServerRule.await(del::isFinishing);
        assertEquals(1, addresses().size());
        assertEquals("2", addresses().get(0).getString("address_id"));
    }

    @Test
    public void selectModeHandsThePickedAddressBack() {
        Picks picks = new Picks();
        // Registered before the select screen starts, so the event it posts back is caught.
        EventBus.getDefault().register(picks);
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
        // The select screen is started from a bare Activity and then built from the intent that
        // was recorded, so it runs with the extras set by startAddressListSelect.
        ActivityNavigator.startAddressListSelect(c.get(), true, "1");
        ActivityController<?> select = Robolectric.buildActivity(com.symerex.bayininstitution.module.user.view.activity.AddressListActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup();
        ListView lv = list((Activity) select.get());
        // In select mode every row shows its iv_choose marker.
        assertEquals(android.view.View.VISIBLE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_choose).getVisibility());
        lv.performItemClick(null, 0, 0);
        assertTrue(((Activity) select.get()).isFinishing());
        // The click finishes the screen but posts nothing yet; the event arrives only after the
        // screen has been paused, stopped and destroyed, and the subscriber keeps it after
        // unregistering.
        assertNull(picks.event);
        select.pause().stop().destroy();
        EventBus.getDefault().unregister(picks);
        assertEquals("1", picks.event.addressModel.address_id);
    }

    @Test
    public void theCitiesOfAnEarlierProvinceComingBackLastAreDropped() {
        Activity add = start(app -> ActivityNavigator.startAddAddress(app, true));
        add.findViewById(R.id.tv_area).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView provinces = d.findViewById(R.id.lv_pro);
        ListView cities = d.findViewById(R.id.lv_city);
        ServerRule.await(() -> provinces.getAdapter() != null);
        // The requests wait in order here and are answered the other way round: Beijing's first.
        List<Runnable> requests = new ArrayList<>();
        // While this handler is set, every io() task is only added to requests instead of running,
        // so both city requests made by the picks below stay pending; reset() in finally restores
        // the normal scheduler even if a pick throws.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(requests::add));
        try {
            pick(provinces, 0);
            pick(provinces, 1);
        } finally {
            RxJavaPlugins.reset();
        }
        // Index 1 is the request made by the second pick, so its result is the first to fill the
        // cities column.
        requests.get(1).run();
        ServerRule.await(() -> cities.getAdapter() != null);
        // The earlier request answers last; after the main looper is idled to deliver it, the
        // column still holds only the later province's single city, so the late answer was
        // dropped.
        requests.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cities.getAdapter().getCount());
        assertEquals("Beijing City", ((TextView) cities.getAdapter().getView(0, null, cities).findViewById(R.id.tv_city)).getText().toString());
    }
}
