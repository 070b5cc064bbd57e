/*
 * Robolectric tests for the recruitment list, the resume details screen and the teacher details
 * screen, run against the stub server the rule provides. The first test follows a list row to its
 * resume and opens a teacher profile on its own, checking fields filled from server rows. The
 * second grows the resume table to fifteen rows to check paging: a first page of ten, a failed
 * second page that is asked for again after signing back in, and a reload from the first page on
 * pause and resume. Screens are started through ActivityNavigator from a host activity and picked
 * up with Screens.next or Screens.sent.
 */
package com.symerex.bayininstitution.module.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.bayininstitution.module.teacher.view.activity.RecruitmentInformationActivity;
import com.symerex.bayininstitution.module.teacher.view.activity.ResumeDetailsActivity;
import com.symerex.bayininstitution.module.teacher.view.activity.TeacherDetailsActivity;
import com.alibaba.fastjson.JSONObject;
import com.symerex.stubserver.StubServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeacherScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void resumesSentToTheInstitutionOpenTheResumeAndATeacherHisProfile() {
        server.login("13800000001", "123456");
        FragmentActivity host = Screens.host();
        ActivityNavigator.startRecruitmentInformation(host);
        RecruitmentInformationActivity list = Screens.next(host, RecruitmentInformationActivity.class);
        RecyclerView rv = ((RefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        // Waits until the first row is laid out with its name view present, so the row can be read
        // and clicked.
        ServerRule.await(() -> rv.getLayoutManager().findViewByPosition(0) != null
                && rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_name) != null);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("Piano teacher", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Giving resume 1 an introduction video before the click means the details screen, which
        // loads after it, has a video for the introduction player but none for the skill player,
        // which the two visibility assertions below check.
        StubServer.store().find("resumes", "r_id", "1").put("v_url", "video/intro.mp4");
        row.performClick();
        ResumeDetailsActivity resume = Screens.next(list, ResumeDetailsActivity.class);
        ServerRule.await(() -> text(resume, R.id.tv_teacher_name).length() > 0);
        assertEquals("Liu Fang", text(resume, R.id.tv_teacher_name));
        // The phone line is the number with a "Tel:" prefix.
        assertEquals("Tel:13900000013", text(resume, R.id.tv_phone));
        RecyclerView work = resume.findViewById(R.id.work_recyclerview), education = resume.findViewById(R.id.education_recyclerview);
        // The stub resume has one work entry and one education entry; the extra isShown check
        // waits until the work row is actually visible, not just attached.
        ServerRule.await(() -> work.getChildCount() == 1 && education.getChildCount() == 1 && work.getChildAt(0).isShown());
        assertTrue(resume.findViewById(R.id.jz_video_introduction).isShown());
        assertFalse(resume.findViewById(R.id.jz_video_skill).isShown());

        // Opens teacher "1" straight from the host, independent of the resume, so the expected
        // name differs from the resume owner's.
        ActivityNavigator.startTeacherDetails(host, "1");
        TeacherDetailsActivity teacher = Screens.next(host, TeacherDetailsActivity.class);
        ServerRule.await(() -> text(teacher, R.id.tv_teacher_name).length() > 0);
        assertEquals("Chen Yu", text(teacher, R.id.tv_teacher_name));
    }

    @Test
    public void resumeListAsksForAFailedPageAgainAndStartsOverOnReturn() {
        server.login("13800000001", "123456");
        // Copies resume 1 fourteen times with ids 2 to 15, setting both r_id and rd_id, so the
        // table holds 15 rows: a full first page of 10 and a second page of 5.
        for (int i = 2; i <= 15; i++) {
            JSONObject r = (JSONObject) StubServer.store().find("resumes", "r_id", "1").clone();
            r.put("r_id", String.valueOf(i));
            r.put("rd_id", String.valueOf(i));
            StubServer.store().table("resumes").add(r);
        }
        FragmentActivity host = Screens.host();
        ActivityNavigator.startRecruitmentInformation(host);
        // Built with a controller so the test can later pause and resume it; Screens.sent supplies
        // the intent the navigator sent from the host.
        ActivityController<RecruitmentInformationActivity> list = Robolectric.buildActivity(RecruitmentInformationActivity.class,
                Screens.sent(host, RecruitmentInformationActivity.class)).setup();
        RecyclerView rv = ((RefreshRecyclerView) list.get().findViewById(R.id.recyclerView)).getRecyclerView();
        // Holds the adapter's own data list, so the awaits below see its size change as pages
        // arrive.
        List<?> rows = ((BaseRecyclerAdapter<?>) ((SwipeRecyclerView) rv).getOriginAdapter()).getData();
        ServerRule.await(() -> rows.size() == 10);
        // Signed out, the server refuses the next page; signed in again, the user scrolls on to it.
        UserSession.getInstance().clearUser();
        // Scrolling far past the end triggers the load of page two; waiting for any toast shows
        // the failed request was reported to the user.
        rv.scrollBy(0, 100000);
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        server.login("13800000001", "123456");
        // Scrolling back a little and then to the end again triggers another load; reaching 15
        // rows (10 plus 5) shows the failed page was asked for again rather than skipped.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        ServerRule.await(() -> rows.size() == 15);
        // Back on the screen, the list starts again from its first page.
        list.pause().resume();
        // Waits for the size to leave 15, then expects exactly 10, the first page alone after the
        // reload.
        ServerRule.await(() -> rows.size() != 15);
        assertEquals(10, rows.size());
    }
}
