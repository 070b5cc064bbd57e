/*
 * Tests the video course detail screen and the online course list against the stub server.
 * Screens.host provides an activity to start from, and ActivityNavigator starts screens from it.
 * The resulting intent is taken through Screens.sent and built with an ActivityController, so
 * tests can pause, stop or recreate the screen. The list test grows the online_lessons table so
 * that loading takes two pages, then stops and restarts the stub server. This shows that a failed
 * load-more request can be made again.
 */
package com.symerex.bayininstitution.module.course;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.course.view.activity.CourseNewListActivity;
import com.symerex.bayininstitution.module.course.view.activity.VideoDetailActivity;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.stubserver.StubServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void videoCourseShowsItsLessonAndVideosAndCountsTheView() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startVideoDetail(host, "1");
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class, Screens.sent(host, VideoDetailActivity.class)).setup();
        VideoDetailActivity video = c.get();
        ViewPager pager = video.findViewById(R.id.view_pager);
        // The pager's adapter and the lesson count view exist only once the detail request is
        // answered.
        ServerRule.await(() -> pager.getAdapter() != null && video.findViewById(R.id.tv_video_num) != null);
        // Two pages in the pager.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("共3课时", ((TextView) video.findViewById(R.id.tv_video_num)).getText().toString());
        // The second fragment in the manager is the pager page that holds the video list, so this
        // depends on the order in which the pages' fragments were added.
        RecyclerView videos = ((androidx.fragment.app.Fragment) video.getSupportFragmentManager().getFragments().get(1)).requireView().findViewById(R.id.recyclerView);
        assertEquals(2, videos.getAdapter().getItemCount());

        // Pausing and stopping the screen is what sends the view count. The await polls the stub
        // store until the lesson's page_view field holds the expected value.
        c.pause().stop();
        ServerRule.await(() -> "43".equals(StubServer.store().find("online_lessons", "id", "1").getString("page_view")));
    }

    @Test
    public void aRebuiltVideoCourseStillShowsItsLessonAndVideos() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startVideoDetail(host, "1");
        ActivityController<VideoDetailActivity> c = Robolectric.buildActivity(VideoDetailActivity.class, Screens.sent(host, VideoDetailActivity.class)).setup();
        ServerRule.await(() -> c.get().findViewById(R.id.tv_title) != null);
        // recreate destroys the activity and builds it again with the same intent and saved state.
        // The rebuilt screen must fill its title and video list again.
        c.recreate();
        VideoDetailActivity video = c.get();
        ServerRule.await(() -> video.findViewById(R.id.tv_title) != null);
        assertEquals("Scales in Ten Minutes", ((TextView) video.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView videos = video.findViewById(R.id.recyclerView);
        assertEquals(2, videos.getAdapter().getItemCount());
    }

    /** Twelve more online courses than the seed's two: a first page of ten and a second of four. */
    private static void addCourses() {
        // Clones the second seed row with ids 3 to 14 as strings. Each call adds another twelve
        // rows.
        List<JSONObject> lessons = StubServer.store().table("online_lessons");
        for (int i = 3; i <= 14; i++) {
            JSONObject l = (JSONObject) lessons.get(1).clone();
            l.put("id", String.valueOf(i));
            lessons.add(l);
        }
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws java.io.IOException {
        addCourses();
        FragmentActivity host = Screens.host();
        ActivityNavigator.startCourseNewList(host, null);
        CourseNewListActivity list = Screens.next(host, CourseNewListActivity.class);
        RecyclerView rv = ((RefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) ((SwipeRecyclerView) rv).getOriginAdapter();
        // The first page holds ten courses.
        ServerRule.await(() -> adapter.getData().size() == 10);

        // The port is kept so that the server can come back on the same address the app already
        // uses. Stopping it makes the next page request fail.
        int port = StubServer.start(0);
        StubServer.stop();
        rv.scrollBy(0, 100000);
        // The failed request shows a toast; any toast text counts.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        StubServer.start(port);
        // The table is filled again before the retry.
        addCourses();
        // Scrolling back a little and then to the end again makes the list ask for the next page
        // once more. Reaching fourteen items shows that the earlier failure did not stop later
        // loads.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        ServerRule.await(() -> adapter.getData().size() == 14);
    }
}
