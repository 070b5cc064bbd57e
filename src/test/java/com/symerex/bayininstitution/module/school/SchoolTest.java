/*
 * Robolectric tests of school search, the school list and the school detail screen against the
 * stub server, with no user signed in. Each test starts a screen from a bare host with
 * ActivityNavigator, then either builds the started screen with Screens.next or checks the sent
 * Intent with Screens.sent. ServerRule.await polls until data loaded asynchronously is bound to
 * views. The tab helper finds a detail tab's view through the activity's fragment manager. One
 * test recreates the detail screen to check that its tabs and their data are rebuilt.
 */
package com.symerex.bayininstitution.module.school;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.learnsound.view.activity.LearnSoundListActivity;
import com.symerex.bayininstitution.module.learnsound.view.activity.SchoolDetailsActivity;
import com.symerex.bayininstitution.module.school.view.activity.DetailSchoolActivity;
import com.symerex.bayininstitution.module.school.view.activity.SchollListActivity;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;
import com.symerex.bayininstitution.module.school.view.activity.SchoolSearchActivity;
import com.symerex.bayininstitution.module.school.view.fragment.SchoolCurriculumFragment;
import com.symerex.bayininstitution.module.school.view.fragment.SchoolDetailsFragment;
import com.symerex.bayininstitution.module.school.view.fragment.SchoolHonorFragment;
import com.symerex.stubserver.StubServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Starts the search screen for a type, types the query and taps the menu control to run the
     * search. It returns the search screen so the caller can take the Intent it sends.
     */
    private SchoolSearchActivity search(FragmentActivity host, String type, String text) {
        ActivityNavigator.startSchoolSearch(host, type);
        SchoolSearchActivity search = Screens.next(host, SchoolSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        search.findViewById(R.id.tv_menu).performClick();
        return search;
    }

    /**
     * "River" must list Riverside Strings first, and tapping that row sends school id 2 to
     * SchoolDetailsActivity.
     */
    @Test
    public void searchListsTheMatchingSchoolsAndOpensOne() {
        SchoolSearchActivity search = search(Screens.host(), "school", "River");
        SchollListActivity list = Screens.next(search, SchollListActivity.class);
        RecyclerView rv = ((RefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        // Rows are bound after the asynchronous load, so both the row at position 0 and its title
        // view are awaited.
        ServerRule.await(() -> rv.getLayoutManager().findViewByPosition(0) != null
                && rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_title) != null);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("Riverside Strings", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The row itself, not its title, carries the click that starts the details screen.
        row.performClick();
        assertEquals("2", Screens.sent(list, SchoolDetailsActivity.class).getStringExtra("id"));
    }

    /**
     * With type "institution" no school list opens: the query is handed to LearnSoundListActivity
     * as searchText.
     */
    @Test
    public void institutionSearchGoesBackToTheInstitutionList() {
        SchoolSearchActivity search = search(Screens.host(), "institution", "Harbour");
        assertEquals("Harbour", Screens.sent(search, LearnSoundListActivity.class).getStringExtra("searchText"));
    }

    /**
     * Opened for school 1 at position 1, the three-tab pager must start on tab index 1, and the
     * detail tab must show the school's name.
     */
    @Test
    public void schoolOpensOnTheAskedTabWithItsDetail() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startSchoolDetailAtPos(host, "1", "1");
        DetailSchoolActivity school = Screens.next(host, DetailSchoolActivity.class);
        ViewPager pager = school.findViewById(R.id.nsv_scroll_one_vp);
        ServerRule.await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The name of the detail tab: the course tab's rows have a tv_name too.
        ServerRule.await(() -> tab(school, SchoolDetailsFragment.class) != null);
        assertEquals("Harbour Music School", ((TextView) tab(school, SchoolDetailsFragment.class).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void schoolWithoutHonorTextKeepsItsTabsWhenTheSystemRebuildsTheScreen() {
        // Removing honor_introduce from institution 2 before the screen opens exercises the path
        // where the honor text is absent.
        StubServer.store().find("institutions", "id", "2").remove("honor_introduce");
        FragmentActivity host = Screens.host();
        ActivityNavigator.startSchoolDetailAtPos(host, "2", "2");
        // Built as a controller so recreate() can be driven, from the Intent the host sent.
        ActivityController<DetailSchoolActivity> school = Robolectric.buildActivity(DetailSchoolActivity.class,
                Screens.sent(host, DetailSchoolActivity.class)).setup();
        ServerRule.await(() -> tab(school.get(), SchoolDetailsFragment.class) != null);
        // After recreate() the fragments reload, so the detail tab is awaited again.
        school.recreate();
        ServerRule.await(() -> tab(school.get(), SchoolDetailsFragment.class) != null);
        assertEquals("Riverside Strings", ((TextView) tab(school.get(), SchoolDetailsFragment.class).findViewById(R.id.tv_name)).getText().toString());
        // With no honor text, the honor tab shows its empty view.
        assertEquals(View.VISIBLE, tab(school.get(), SchoolHonorFragment.class).findViewById(R.id.empty).getVisibility());
        RefreshRecyclerView courses = tab(school.get(), SchoolCurriculumFragment.class).findViewById(R.id.recyclerView);
        // SwipeRecyclerView wraps the list's adapter; getOriginAdapter gives back the inner
        // BaseRecyclerAdapter whose data is read.
        List<?> rows = ((BaseRecyclerAdapter<?>) ((SwipeRecyclerView) courses.getRecyclerView()).getOriginAdapter()).getData();
        // Waits for the course load. The exact count then shows only this school's single course
        // is listed.
        ServerRule.await(() -> rows.size() > 0);
        assertEquals(1, rows.size());
        assertEquals("Violin Starter", ((SchoolCourseListModel) rows.get(0)).title);
    }

    /** The view of the school screen's tab of that type. */
    private static View tab(FragmentActivity school, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that type that has a view. Fragments not yet
        // created, or whose views are gone, are skipped, so null tells the caller to keep polling.
        for (Fragment f : school.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }
}
