/*
 * Exercises the institution side: taking a course off sale, the course tabs' paging across a
 * rebuilt screen and a server outage, and checking students in by verify code. Each test confirms
 * what reached the server by reading the stub server's tables. Every test signs in through
 * Screens.institution first, so the session holds the institution's user info. row looks rows up
 * in the stub store by a string field. enterCode is the shared path that opens the verify-code
 * dialog and submits a code.
 */
package com.symerex.bayininstitution.module.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.symerex.bayininstitution.module.index.view.fragment.InStockFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.index.model.LessonVerifyListModel;
import com.symerex.bayininstitution.module.index.request.LessonVerifyPresenter;
import com.symerex.bayininstitution.module.index.view.activity.InstitutionManagerActivity;
import com.symerex.bayininstitution.module.index.view.activity.LoogagencyDetailsActivity;
import com.symerex.bayininstitution.module.index.view.activity.LookagencyActivity;
import com.symerex.stubserver.StubServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen qualifier gives the lists room to lay out several rows as children, which the
 * getChildAt lookups rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class InstitutionTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns the first row of a stub table whose field equals value as a string. Calling
     * value.equals tolerates rows where the field is missing. get() throws if no row matches,
     * which fails the test.
     */
    private static JSONObject row(String table, String key, String value) {
        return StubServer.store().table(table).stream().filter(o -> value.equals(o.getString(key))).findFirst().get();
    }

    @Test
    public void takingACourseOffSaleIsKeptOnTheServer() {
        Screens.institution(server);
        AppCompatActivity host = Screens.host();
        ActivityNavigator.startInstitutionManager(host);
        InstitutionManagerActivity manager = Screens.next(host, InstitutionManagerActivity.class);
        // Takes the first InStockFragment among the manager's fragments as the on-sale list and
        // reaches the RecyclerView inside its RefreshRecyclerView.
        RecyclerView onSale = ((RefreshRecyclerView) ((Fragment) manager.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InStockFragment).findFirst().get()).getView()
                .findViewById(R.id.recyclerView)).getRecyclerView();
        // Waits, drawing frames, until at least two rows exist and the first has bound its
        // off-sale button, since rows appear only after layout.
        Screens.until(() -> onSale.getChildCount() >= 2 && onSale.getChildAt(0).findViewById(R.id.tv_is_used) != null);
        assertEquals("Piano for Beginners", ((TextView) onSale.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        onSale.getChildAt(0).findViewById(R.id.tv_is_used).performClick();
        // The click must change lesson 1's is_used field to "0" on the server itself, not just on
        // screen.
        ServerRule.await(() -> "0".equals(row("lessons", "id", "1").getString("is_used")));
    }

    @Test
    public void rebuiltCourseTabsKeepTheirListsAndComingBackListsEachCourseOnce() throws Exception {
        Screens.institution(server);
        // Seeds the tabs: lesson 2 moves off sale and 11 copies of lesson 1 are added with ids 300
        // to 310. That makes 12 on-sale courses, more than one page.
        Runnable courses = () -> {
            row("lessons", "id", "2").put("is_used", "0");
            for (int i = 0; i < 11; i++) {
                // clone is declared to return Object, hence the cast; fluentPut gives each copy
                // its own id and returns it, so it can be added in one step.
                StubServer.store().table("lessons").add(((JSONObject) row("lessons", "id", "1").clone()).fluentPut("id", String.valueOf(300 + i)));
            }
        };
        courses.run();
        // recreate() tears the screen down and rebuilds it with its fragments restored, so the
        // tabs read below are the restored ones.
        ActivityController<InstitutionManagerActivity> manager = Robolectric.buildActivity(InstitutionManagerActivity.class).setup().recreate();
        // Collects each course tab's adapter through getOriginAdapter, which gives the adapter
        // behind the swipe list's wrapper.
        List<BaseRecyclerAdapter<?>> tabs = manager.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof InStockFragment)
                .map(f -> (BaseRecyclerAdapter<?>) ((SwipeRecyclerView) ((RefreshRecyclerView) f.getView().findViewById(R.id.recyclerView)).getRecyclerView()).getOriginAdapter())
                .collect(Collectors.toList());
        ServerRule.await(() -> tabs.stream().allMatch(a -> a.getData().size() > 0));
        // Sorting by row count puts the one-row tab first and the on-sale tab second, so the test
        // does not depend on fragment order.
        tabs.sort(Comparator.comparing(a -> a.getData().size()));
        assertEquals(1, tabs.get(0).getData().size());
        BaseRecyclerAdapter<?> onSale = tabs.get(1);
        // 12 on-sale courses exist, but only the first page of 10 is loaded.
        assertEquals(10, onSale.getData().size());

        // The server is away for the second page, then back on its port with the courses again.
        int port = Uri.parse(ServerUrls.apiHost).getPort();
        // The port is read from the app's API host so the restarted server answers where the app
        // still sends requests; this stop makes the next page request fail.
        StubServer.stop();
        // The awaited toast shows the failed page request reached the screen.
        onSale.loadMore();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        StubServer.start(port);
        // The seeding runs again before the retry, so the store once more holds the 12 on-sale
        // courses.
        courses.run();
        onSale.loadMore();
        // 12 is the first 10 plus the 2 left on page two, so the failed page was asked for again,
        // not skipped and not counted twice.
        ServerRule.await(() -> onSale.getData().size() == 12);
        // After pausing and resuming, the list must change and settle at one page of 10, replacing
        // the 12 rows instead of adding to them.
        manager.pause().resume();
        ServerRule.await(() -> onSale.getData().size() != 12);
        assertEquals(10, onSale.getData().size());
    }

    /**
     * Opens the verify-code screen from a bare host and lets the looper commit the dialog fragment
     * that the edit button shows. It then types the code and submits it. The returned screen is
     * where the caller looks for what was started.
     */
    private LookagencyActivity enterCode(String code) {
        AppCompatActivity host = Screens.host();
        ActivityNavigator.startLookagency(host);
        LookagencyActivity look = Screens.next(host, LookagencyActivity.class);
        look.findViewById(R.id.tv_edit_code).performClick();
        Screens.later(0);
        DialogFragment dialog = Screens.dialog(look);
        ((EditText) dialog.getView().findViewById(R.id.et_teacher)).setText(code);
        dialog.getView().findViewById(R.id.tv_submit).performClick();
        return look;
    }

    @Test
    public void verifyingACodeUsesOneLesson() throws Exception {
        // The beep's player prepares whatever it is given, as a device's player prepares the beep.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Screens.institution(server);
        LookagencyActivity look = enterCode("20240001");
        // peekNextStartedActivity waits without taking the Intent, which Screens.next below still
        // needs.
        ServerRule.await(() -> shadowOf(look).peekNextStartedActivity() != null);
        LoogagencyDetailsActivity details = Screens.next(look, LoogagencyDetailsActivity.class);
        TextView student = details.findViewById(R.id.tv_student_name), button = details.findViewById(R.id.tv_add_lesson);
        ServerRule.await(() -> student.getText().length() > 0);
        assertEquals("Zhou Xiaoming", student.getText().toString());
        assertEquals("10节", ((TextView) details.findViewById(R.id.tv_total_num)).getText().toString());

        // The first verify click must change the button text. On the server it must lower the
        // order's times_left to 8 and set its o_order_status to "30".
        button.performClick();
        ServerRule.await(() -> "已核销".equals(button.getText().toString()));
        assertEquals(8, row("lesson_orders", "verify_code", "20240001").getIntValue("times_left"));
        assertEquals("30", row("lesson_orders", "verify_code", "20240001").getString("o_order_status"));
        // A second click must not spend another lesson. The sleep gives any request it sent real
        // time, later(0) runs what that request posted, and times_left must stay 8.
        button.performClick();
        Thread.sleep(300);
        Screens.later(0);
        assertEquals(8, row("lesson_orders", "verify_code", "20240001").getIntValue("times_left"));

        // An AtomicReference holds the callback's result because the lambda cannot assign a local;
        // the await then polls it.
        AtomicReference<LessonVerifyListModel> records = new AtomicReference<>();
        // Calls the presenter directly for page 1 of the verify records with "1" and keeps only
        // the data; the first record's vl_times must be "2".
        new LessonVerifyPresenter((data, more) -> records.set(data)).loadVerifyList(1, "1");
        ServerRule.await(() -> records.get() != null);
        assertEquals("2", records.get().data.get(0).vl_times);
    }

    @Test
    public void unknownCodeIsRefused() {
        Screens.institution(server);
        // A code the stub does not hold gets a toast and starts no screen; getNextStartedActivity
        // returns null when nothing was started.
        LookagencyActivity look = enterCode("99999999");
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(look).getNextStartedActivity());
    }

    @Test
    public void aCodeDialogRebuiltWithItsScreenStillChecksTheCode() {
        Screens.institution(server);
        // Built with a controller so the same screen can be recreated while its code dialog is
        // open.
        ActivityController<LookagencyActivity> c = Robolectric.buildActivity(LookagencyActivity.class).setup();
        c.get().findViewById(R.id.tv_edit_code).performClick();
        Screens.later(0);
        // After recreate the dialog is looked up on c.get(), the new activity, since the restored
        // dialog fragment belongs to it.
        c.recreate();
        DialogFragment dialog = Screens.dialog(c.get());
        ((EditText) dialog.getView().findViewById(R.id.et_teacher)).setText("20240001");
        dialog.getView().findViewById(R.id.tv_submit).performClick();
        // The restored dialog's submit must still check the code and start the details screen from
        // the rebuilt activity.
        ServerRule.await(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        Screens.next(c.get(), LoogagencyDetailsActivity.class);
    }
}
