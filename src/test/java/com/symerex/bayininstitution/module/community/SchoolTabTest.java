/*
 * Tests the school tab of the main screen against the stub server behind ServerRule. Each test
 * signs in, builds MainActivity, takes the MineSchoolFragment's view and waits until the school's
 * figures are bound. From there a test taps an entry and follows the activity it starts. follow
 * checks the started intent's target and builds that activity from the same intent, so the new
 * screen gets the extras the tab put in. Tests that change seed data edit StubServer.store()
 * before the tab is opened. The fields main and school are set by schoolTab and read by follow and
 * the rebuild test, so schoolTab must run first in every test.
 */
package com.symerex.bayininstitution.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.main.view.activity.MainActivity;
import com.symerex.bayininstitution.module.community.view.activity.RankActivity;
import com.symerex.bayininstitution.module.community.view.activity.SpecialCourseListActivity;
import com.symerex.bayininstitution.module.community.view.fragment.MineSchoolFragment;
import com.symerex.stubserver.StubServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SchoolTabTest {
    /**
     * A fresh rule per test gives the login, the await polling and the stub store that every test
     * here relies on.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** ButterKnife turns clicks back on through a post to the main looper: let it run before the next test. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set only by schoolTab; follow reads the intents this activity started.
     */
    private MainActivity main;
    /**
     * Stays null if the main screen holds no MineSchoolFragment, and then the next dereference
     * throws.
     */
    private Fragment school;

    /** Signs in, opens the main screen and gives its school tab once the school has loaded. */
    private android.view.View schoolTab() {
        server.login("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is found by type rather than by tag or position; if there were several, the
        // last one listed would win.
        for (Fragment each : main.getSupportFragmentManager().getFragments()) if (each instanceof MineSchoolFragment) school = each;
        android.view.View v = school.getView();
        // The tab's own figure reaching the seed's value is the sign that the school request has
        // been answered and bound, so the assertions in the tests see loaded data rather than an
        // empty layout.
        ServerRule.await(() -> "35".equals(((TextView) v.findViewById(R.id.tv_auth_num)).getText().toString()));
        return v;
    }

    private <T extends Activity> T follow(android.view.View v, int id, Class<T> c) {
        v.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a later call sees
        // only activities started after this one.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        // Building from the captured intent runs the target activity through its full setup with
        // exactly the extras the tab sent.
        return Robolectric.buildActivity(c, next).setup().get();
    }

    /**
     * Robolectric never lays out views on its own, so a RecyclerView has no children until it is
     * measured and laid out. measure(0, 0) passes UNSPECIFIED for both sides, and a 1080 by 10000
     * box lets a short vertical list place every row. The result is the number of rows laid out,
     * not the adapter's item count.
     */
    private static int rows(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv.getChildCount();
    }

    @Test
    public void schoolTabShowsTheSchoolItsCoursesAndTheUsersQuestions() {
        android.view.View v = schoolTab();
        assertEquals(2, ((android.widget.GridView) v.findViewById(R.id.gv_special_course)).getAdapter().getCount());
        // The question list gets its adapter from a separate answer that can arrive after the
        // tab's figures, so it is awaited on its own.
        ServerRule.await(() -> ((RecyclerView) v.findViewById(R.id.rv_question)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.rv_question)).getAdapter().getItemCount());
    }

    @Test
    public void aQuestionRowReusedForAQuestionWithoutAvatarsShowsNone() {
        // Cloning question 2 gives the new row every field the adapter reads. New ids then make it
        // a separate question, and two empty avatar strings stand in for its avatars.
        JSONObject asked = (JSONObject) StubServer.store().find("questions", "question_id", "2").clone();
        asked.put("question_id", 3);
        asked.put("question_log_id", "3");
        asked.put("avatar", new JSONArray(Arrays.asList("", "")));
        StubServer.store().table("questions").add(asked);
        RecyclerView rv = schoolTab().findViewById(R.id.rv_question);
        ServerRule.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Lays the list out so that view holders exist for both positions.
        rows(rv);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(1);
        android.view.ViewGroup pile = row.itemView.findViewById(R.id.pileLayout);
        // The holder at position 1 starts with two avatar views in its pile.
        assertEquals(2, pile.getChildCount());
        // What the list does when it scrolls this row out and reuses it for the first question.
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).bindViewHolder(row, 0);
        // Rebinding has to clear the views left by the earlier binding instead of keeping them, so
        // the question at position 0 ends up with none.
        assertEquals(0, pile.getChildCount());
    }

    @Test
    public void theSchoolTabStillAnswersAfterItsViewIsRebuiltTwice() {
        schoolTab();
        FragmentManager fm = main.getSupportFragmentManager();
        // Each detach and attach destroys the fragment's view and creates a new one. Two rounds
        // show that the click wiring survives more than one rebuild.
        for (int i = 0; i < 2; i++) {
            fm.beginTransaction().detach(school).commitNow();
            fm.beginTransaction().attach(school).commitNow();
        }
        // requireView returns the view made by the last attach, and its rank entry must still
        // start RankActivity.
        follow(school.requireView(), R.id.ll_rank, RankActivity.class);
    }

    @Test
    public void rankListsTheClassesAndAClassShowsItsMembers() {
        RankActivity a = follow(schoolTab(), R.id.ll_rank, RankActivity.class);
        assertEquals("Harbour Music School", ((TextView) a.findViewById(R.id.tv_school_name)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // rows is called on every poll, so the list is laid out again until the one class row from
        // the seed appears.
        ServerRule.await(() -> rows(rv) == 1);
        assertEquals("No.1Grade 1", ((TextView) a.findViewById(R.id.tv_no1)).getText().toString());
        // The detail button in the first class row opens a dialog listing that class's members;
        // ShadowDialog returns the latest dialog shown.
        rv.getChildAt(0).findViewById(R.id.tv_detail).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView members = d.findViewById(R.id.recyclerView);
        // The dialog's list also needs rows() before it has any children.
        assertEquals(1, rows(members));
        assertEquals("Lin Wei", ((TextView) members.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void specialCoursesListTheSchoolsCourses() {
        SpecialCourseListActivity a = follow(schoolTab(), R.id.ll_video, SpecialCourseListActivity.class);
        RecyclerView rv = ((RefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
        // Both conditions are needed: the adapter's data arrives first, and rows() then has to lay
        // out at least two children before the first one can be read.
        ServerRule.await(() -> rv.getAdapter().getItemCount() >= 2 && rows(rv) >= 2);
        assertEquals("Sight-reading", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void loadingMoreSpecialCoursesKeepsTheListWhereItWas() {
        // Twelve clones of the first course with ids 3 to 14 make fourteen courses. The awaits
        // below show that ten arrive in the first page and four in the second.
        List<JSONObject> courses = StubServer.store().table("special_courses");
        for (int i = 3; i <= 14; i++) {
            JSONObject c = (JSONObject) courses.get(0).clone();
            c.put("course_id", String.valueOf(i));
            courses.add(c);
        }
        SpecialCourseListActivity a = follow(schoolTab(), R.id.ll_video, SpecialCourseListActivity.class);
        RecyclerView rv = ((RefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) ((SwipeRecyclerView) rv).getOriginAdapter();
        ServerRule.await(() -> adapter.getData().size() == 10);
        // Scrolling far past the end reaches the last row, which makes the list ask for the next
        // page.
        rv.scrollBy(0, 100000);
        ServerRule.await(() -> adapter.getData().size() == 14);
        int exactly = android.view.View.MeasureSpec.EXACTLY;
        // After the append, an exact 1080 by 400 layout fits only a few rows. A first visible
        // position above 0 shows that adding the second page did not send the list back to the
        // top.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly), android.view.View.MeasureSpec.makeMeasureSpec(400, exactly));
        rv.layout(0, 0, 1080, 400);
        assertTrue(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void activityOpensTheSchoolsActivityPage() {
        android.view.View v = schoolTab();
        v.findViewById(R.id.ll_act).performClick();
        // The activity starts only after the click's request returns, so the test waits on
        // peekNextStartedActivity, which leaves the intent queued for the read below.
        ServerRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("http://web.service.example/act/spring", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }
}
