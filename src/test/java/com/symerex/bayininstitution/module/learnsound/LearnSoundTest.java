/*
 * Robolectric tests drive the learn-sound screens against the stub server held by a ServerRule:
 * the institution list with its tag filter and nearby schools, the school details pager, and the
 * paging of institution and course lists. Each flow starts a screen through ActivityNavigator from
 * a host activity. It then passes that launching activity and the expected class to Screens.next,
 * so the navigation call must come before the matching Screens.next. Network results arrive
 * asynchronously, so every check on loaded content first waits in ServerRule.await. Tests edit the
 * stub store's tables before the screens open, so the first request already sees the changed rows.
 */
package com.symerex.bayininstitution.module.learnsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import android.net.Uri;
import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.learnsound.view.fragment.LearnInfoFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import java.io.IOException;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.index.view.dialog.ShareDialog;
import com.symerex.bayininstitution.module.learnsound.view.activity.LearnSoundListActivity;
import com.symerex.bayininstitution.module.learnsound.view.activity.SchoolDetailsActivity;
import com.symerex.bayininstitution.module.learnsound.view.activity.SchoolMainActivity;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LearnSoundTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Looks up a TextView under root by id. Returning null instead of throwing lets await
     * conditions be written as "expected".equals(text(...)), which stay false while a row is still
     * loading.
     */
    private static String text(View root, int id) {
        // A list's loading row has no such view: null until the rows are in.
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * Unwraps the RefreshRecyclerView to its SwipeRecyclerView and takes the origin adapter, whose
     * getData and loadMore the paging tests drive. The casts throw ClassCastException if the view
     * passed in is any other widget.
     */
    private static BaseRecyclerAdapter<?> rows(View list) {
        return (BaseRecyclerAdapter<?>) ((SwipeRecyclerView) ((RefreshRecyclerView) list).getRecyclerView()).getOriginAdapter();
    }

    /** Twelve more records like the table's first one. */
    private static void more(String table) {
        // Clones the table's first record so the twelve extra rows carry every field the screens
        // read. Only id changes, taking the values 500 to 511.
        JSONObject first = StubServer.store().table(table).get(0);
        for (int i = 0; i < 12; i++) {
            StubServer.store().table(table).add(((JSONObject) first.clone()).fluentPut("id", String.valueOf(500 + i)));
        }
    }

    /** The server is away until the action's request has failed, then back on its port with the data put in again. */
    private static void outage(Runnable action, Runnable data) throws IOException {
        // The port is read from the API host before stopping, so the server comes back where the
        // app still sends its requests.
        int port = Uri.parse(ServerUrls.apiHost).getPort();
        StubServer.stop();
        // Clearing toasts first makes the await below wait for a toast raised by this action's
        // failed request, not an earlier one.
        ShadowToast.reset();
        action.run();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        StubServer.start(port);
        // The paging tests pass the same more(...) runnable they ran at the start, so the
        // restarted server again holds the twelve extra rows.
        data.run();
    }

    private SchoolDetailsActivity details() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startSchoolDetails(host, "1");
        SchoolDetailsActivity school = Screens.next(host, SchoolDetailsActivity.class);
        ViewPager pager = school.findViewById(R.id.nsv_scroll_one_vp);
        // Both the pager adapter and tv_name must exist before returning, because callers assert
        // on the tab count and on the name straight away.
        ServerRule.await(() -> pager.getAdapter() != null && school.findViewById(R.id.tv_name) != null);
        return school;
    }

    @Test
    public void institutionListFiltersByMajorAndItsRecommendedSchoolShares() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startLearnSoundList(host, null);
        LearnSoundListActivity list = Screens.next(host, LearnSoundListActivity.class);
        RecyclerView rows = ((RefreshRecyclerView) list.findViewById(R.id.rv_data)).getRecyclerView();
        RecyclerView tags = list.findViewById(R.id.rv_tag);
        // Position 1 is clicked next, so the wait needs the tag list to have laid out at least two
        // tags.
        ServerRule.await(() -> tags.getLayoutManager() != null && tags.getLayoutManager().findViewByPosition(1) != null);
        tags.getLayoutManager().findViewByPosition(1).performClick();
        // The filtered list counts as loaded only when its first row carries the Riverside title.
        // text() gives null on a loading row, which keeps this false until then.
        ServerRule.await(() -> rows.getLayoutManager().findViewByPosition(0) != null
                && "Riverside Strings".equals(text(rows.getLayoutManager().findViewByPosition(0), R.id.tv_title)));

        RecyclerView around = list.findViewById(R.id.rv_around);
        ServerRule.await(() -> around.getLayoutManager().findViewByPosition(0) != null);
        around.getLayoutManager().findViewByPosition(0).performClick();
        // Looked up from list rather than host, because the list activity is the one that started
        // the school screen.
        SchoolMainActivity main = Screens.next(list, SchoolMainActivity.class);
        main.findViewById(R.id.iv_more).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void schoolDetailsShowTheSchoolInItsTabsAndDialIt() {
        SchoolDetailsActivity school = details();
        ViewPager pager = school.findViewById(R.id.nsv_scroll_one_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Harbour Music School", text(school.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("021-5550101", text(school.getWindow().getDecorView(), R.id.tv_phone));
        // Tab 1 holds the school's courses. Its RefreshRecyclerView exists only after that page's
        // fragment builds its view, hence the wait below.
        pager.setCurrentItem(1);
        ServerRule.await(() -> school.findViewById(R.id.recyclerView) != null);
        RecyclerView courses = ((RefreshRecyclerView) school.findViewById(R.id.recyclerView)).getRecyclerView();
        // A row counts as bound only once it contains tv_title, so a row without that view is not
        // taken for a course.
        ServerRule.await(() -> courses.getLayoutManager().findViewByPosition(0) != null
                && courses.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title) != null);
        assertEquals("Scales in Ten Minutes", text(courses.getLayoutManager().findViewByPosition(0), R.id.tv_title));

        school.findViewById(R.id.iv_phone).performClick();
        // The phone tap's Intent is expected to dial the same number that tv_phone shows.
        Intent dial = shadowOf(school).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-5550101", dial.getDataString());
    }

    @Test
    public void anInstitutionPageThatFailedIsAskedForAgain() throws IOException {
        // One runnable both seeds the store now and refills it after the outage, so the data
        // before and after is the same.
        Runnable schools = () -> more("institutions");
        schools.run();
        FragmentActivity host = Screens.host();
        ActivityNavigator.startLearnSoundList(host, null);
        BaseRecyclerAdapter<?> rows = rows(Screens.next(host, LearnSoundListActivity.class).findViewById(R.id.rv_data));
        // The first page holds ten rows. After the retry the list must reach fourteen, so the
        // second page brings four more rows.
        ServerRule.await(() -> rows.getData().size() == 10);
        // The first loadMore runs while the server is down and ends in a toast. The loadMore on
        // the next line must then ask for that same page again and not skip past it.
        outage(rows::loadMore, schools);
        rows.loadMore();
        ServerRule.await(() -> rows.getData().size() == 14);
    }

    @Test
    public void anUnreachableServerIsReportedForTheHeaderAndTheList() {
        // With the server stopped before the list opens, the header request and the list request
        // both fail, so two toasts are expected. A count stuck at one would mean one of the
        // failures went unreported.
        StubServer.stop();
        FragmentActivity host = Screens.host();
        ActivityNavigator.startLearnSoundList(host, null);
        Screens.next(host, LearnSoundListActivity.class);
        ServerRule.await(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void aCoursePageThatFailedIsAskedForAgain() throws IOException {
        Runnable courses = () -> more("online_lessons");
        courses.run();
        SchoolDetailsActivity school = details();
        ((ViewPager) school.findViewById(R.id.nsv_scroll_one_vp)).setCurrentItem(1);
        ServerRule.await(() -> school.findViewById(R.id.recyclerView) != null);
        BaseRecyclerAdapter<?> rows = rows(school.findViewById(R.id.recyclerView));
        ServerRule.await(() -> rows.getData().size() == 10);
        outage(rows::loadMore, courses);
        rows.loadMore();
        // Ten plus three: the retried second course page brings the three remaining rows.
        ServerRule.await(() -> rows.getData().size() == 13);
    }

    @Test
    public void admissionTabWithoutAPolicyShowsItsEmptyPanelAlsoWhenRebuilt() {
        // Removing admission_policy from institution 1 leaves the admission tab with nothing to
        // show.
        StubServer.store().find("institutions", "id", "1").remove("admission_policy");
        FragmentActivity host = Screens.host();
        ActivityNavigator.startSchoolDetails(host, "1");
        // Built with an ActivityController rather than Screens.next so the test can call
        // recreate(). Screens.sent supplies the Intent that the host sent.
        ActivityController<SchoolDetailsActivity> school = Robolectric.buildActivity(SchoolDetailsActivity.class, Screens.sent(host, SchoolDetailsActivity.class)).setup();
        ViewPager pager = school.get().findViewById(R.id.nsv_scroll_one_vp);
        ServerRule.await(() -> pager.getAdapter() != null);
        // The fragment is looked up again on every get(). After recreate the check therefore reads
        // the rebuilt LearnInfoFragment's view, not the destroyed one.
        Supplier<View> empty = () -> school.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LearnInfoFragment).findFirst().get().getView().findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.get().getVisibility());
        school.recreate();
        assertEquals(View.VISIBLE, empty.get().getVisibility());
    }

    @Test
    public void collectingTheSchoolIsKeptByTheServer() {
        server.login("13800000002", "654321");
        SchoolDetailsActivity school = details();
        school.findViewById(R.id.iv_scroll_one_share1).performClick();
        // Waiting for size 2 means exactly one collect row was added to the table. The assertions
        // then read index 1 as the new row.
        ServerRule.await(() -> StubServer.store().table("collects").size() == 2);
        assertEquals("1", StubServer.store().table("collects").get(1).getString("lesson_id"));
        assertEquals("4", StubServer.store().table("collects").get(1).getString("type"));
    }
}
