package com.symerex.bayininstitution.module.course;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.module.course.view.activity.VideoDetailActivity;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        ServerRule.await(() -> pager.getAdapter() != null && video.findViewById(R.id.tv_video_num) != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("共3课时", ((TextView) video.findViewById(R.id.tv_video_num)).getText().toString());
        RecyclerView videos = ((androidx.fragment.app.Fragment) video.getSupportFragmentManager().getFragments().get(1)).requireView().findViewById(R.id.recyclerView);
        assertEquals(2, videos.getAdapter().getItemCount());

        c.pause().stop();
        ServerRule.await(() -> "43".equals(StubServer.store().find("online_lessons", "id", "1").getString("page_view")));
    }
}
