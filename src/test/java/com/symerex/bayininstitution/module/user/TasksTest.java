/*
 * Robolectric tests of two dialogs fed by the server rule. Each test runs logged in, opens a
 * screen and clicks the view that shows the dialog. It then waits until the dialog's loaded texts
 * appear and checks texts, row counts and where clicks lead. Rows and grid cells are read by
 * building them through the adapters, not from laid-out children.
 */
package com.symerex.bayininstitution.module.user;

import static com.symerex.bayininstitution.module.user.AccountTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.main.view.activity.MainActivity;
import com.symerex.bayininstitution.module.community.view.fragment.MineSchoolFragment;
import com.symerex.stubserver.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.login("13800000001", "123456");
    }

    /**
     * Throws NullPointerException when v has no view with that id, and ClassCastException when
     * that view is not a TextView.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Creates and binds a new holder for position i through the adapter, so a row can be read even
     * if the list never laid it out. Each call returns a new, detached view.
     */
    static View row(RecyclerView rv, int i) {
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(i));
        rv.getAdapter().bindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void theRankTaskListShowsTheLevelAndAnOpenTaskLeadsToIt() {
        // Routes' user/task_advance counts a user's task_logs rows per task_type, so this row
        // gives task type 1 one completion for user "1". It has to exist before the rank screen
        // asks for the task list.
        StubServer.store().table("task_logs").add(new JSONObject().fluentPut("id", "1").fluentPut("user_id", "1").fluentPut("task_type", 1).fluentPut("add_time", "2024-01-01"));
        Activity rank = start(ActivityNavigator::startRank);
        rank.findViewById(R.id.tv_task).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv_advance);
        // The condition holds only once the adapter is set and the experience text shows the
        // loaded value, so the level and row count below are read after both have come in.
        ServerRule.await(() -> rv.getAdapter() != null && "30/100".equals(text(d.getWindow().getDecorView(), R.id.tv_experience)));
        assertEquals("Lv2", text(d.getWindow().getDecorView(), R.id.tv_level1));
        assertEquals(3, rv.getAdapter().getItemCount());

        View done = row(rv, 0);
        assertEquals(" 完成1/1", text(done, R.id.tv_progress));
        // The button of the finished task must leave the rank screen open, while the button of the
        // open task in row 1 finishes it.
        done.findViewById(R.id.tv_status).performClick();
        assertFalse(rank.isFinishing());
        View watch = row(rv, 1);
        assertEquals("经验值+10", text(watch, R.id.tv_experience));
        watch.findViewById(R.id.tv_status).performClick();
        assertTrue(rank.isFinishing());
    }

    @Test
    public void theSignIconShowsTheSignedDaysAndTheLevelsReached() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment school = null;
        // Keeps the last MineSchoolFragment found. If none is attached, school stays null and the
        // click below fails the test with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineSchoolFragment) school = f;
        school.getView().findViewById(R.id.iv_sign).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(R.id.gridview);
        ServerRule.await(() -> grid.getAdapter() != null && "累计签到2天".equals(text(d.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals("30/100", text(d.getWindow().getDecorView(), R.id.tv_experience));
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Lv2", text(grid.getAdapter().getView(1, null, grid), R.id.tv_title));
    }
}
