/*
 * Robolectric tests cover the middle-school list, its search round trip and the school detail
 * screen, all served by the stub server behind ServerRule. row() waits until a list row is bound
 * with a title. detail() uses it to open the first school and waits until the name is filled in.
 * The tests then assert on the detail screen or tap its views. Every asynchronous load is awaited
 * before any assertion reads it.
 */
package com.symerex.bayininstitution.module.learnsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.index.view.dialog.ShareDialog;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.bayininstitution.module.school.view.activity.MiddleSchollListActivity;
import com.symerex.bayininstitution.module.school.view.activity.MiddleSchoolDetailActivity;
import com.symerex.bayininstitution.module.school.view.activity.SchoolSearchActivity;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MiddleSchoolTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * A row only counts once findViewByPosition returns a view that contains tv_title. A row
     * without that view would make title() throw a NullPointerException.
     */
    private static View row(FragmentActivity list, int position) {
        RecyclerView rv = ((RefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        ServerRule.await(() -> rv.getLayoutManager().findViewByPosition(position) != null
                && rv.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_title) != null);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The list, then the first school's detail with its first page of courses. */
    private MiddleSchoolDetailActivity detail() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startMiddleSchoolList(host, null);
        MiddleSchollListActivity list = Screens.next(host, MiddleSchollListActivity.class);
        View row = row(list, 0);
        // Checks that row 0 is the expected school before opening it, so later detail assertions
        // refer to that school.
        assertEquals("Harbour Music School", title(row));
        row.performClick();
        MiddleSchoolDetailActivity detail = Screens.next(list, MiddleSchoolDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name);
        // A non-empty name is taken as the sign that the detail request has returned.
        ServerRule.await(() -> name.getText().length() > 0);
        return detail;
    }

    @Test
    public void listOpensTheSchoolWhichPagesItsCoursesOnScroll() {
        // Adds twelve lessons with ids 10 to 21 under seller 1, so the school's course list spans
        // more than one page of ten.
        for (int i = 0; i < 12; i++) {
            StubServer.store().table("online_lessons").add(JSONObject.parseObject(
                    "{\"id\":\"" + (10 + i) + "\",\"seller_id\":\"1\",\"type\":\"1\",\"title\":\"Lesson " + i + "\"}"));
        }
        MiddleSchoolDetailActivity detail = detail();
        assertEquals("Harbour Music School", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12 Harbour Road", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        RecyclerView courses = detail.findViewById(R.id.recyclerView);
        ServerRule.await(() -> courses.getAdapter().getItemCount() == 10);
        NestedScrollView scroll = detail.findViewById(R.id.scrollView);
        // Scrolling can only reach a new bottom once the content is taller than the viewport, so
        // the wait needs both to have been measured.
        ServerRule.await(() -> scroll.getChildAt(0).getMeasuredHeight() > scroll.getMeasuredHeight());
        // Scrolls to the content height minus the viewport height, which is the bottom; for
        // example 2000 − 800 = 1200. The two extra courses must then load as the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        ServerRule.await(() -> courses.getAdapter().getItemCount() == 12);
    }

    @Test
    public void searchFromTheListReloadsItWithTheText() {
        // Built with a controller so that the same list instance can later receive the search's
        // Intent through newIntent.
        ActivityController<MiddleSchollListActivity> controller = Robolectric.buildActivity(MiddleSchollListActivity.class).setup();
        MiddleSchollListActivity list = controller.get();
        assertEquals("Harbour Music School", title(row(list, 0)));
        list.findViewById(R.id.iv_menu).performClick();
        SchoolSearchActivity search = Screens.next(list, SchoolSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("River");
        search.findViewById(R.id.tv_menu).performClick();
        Intent back = Screens.sent(search, MiddleSchollListActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP on the returned Intent means the existing list should receive
        // it rather than a new instance being made. controller.newIntent replays that delivery.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        controller.newIntent(back);
        // The first row changes to the Riverside school only after the list reloads with the
        // search text.
        ServerRule.await(() -> "Riverside Strings".equals(title(row(list, 0))));
    }

    @Test
    public void phoneTapDialsTheSchool() {
        MiddleSchoolDetailActivity detail = detail();
        detail.findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-5550101", dial.getDataString());
    }

    @Test
    public void shareOpensTheShareDialog() {
        MiddleSchoolDetailActivity detail = detail();
        detail.findViewById(R.id.tv_menu).performClick();
        ServerRule.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(((Dialog) ShadowDialog.getLatestDialog()).isShowing());
    }
}
