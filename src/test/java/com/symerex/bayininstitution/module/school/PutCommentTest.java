/*
 * Robolectric test of the review screen. A bare host starts it through ActivityNavigator, and
 * Screens.next builds it from the sent Intent. The test taps send first with an empty comment and
 * then with text, and reads the outcome from the stub server's reviews table.
 */
package com.symerex.bayininstitution.module.school;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.module.school.view.activity.PutCommentActivity;
import com.symerex.stubserver.StubServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PutCommentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void reviewIsPostedOnlyWithText() {
        server.login("13800000001", "123456");
        FragmentActivity host = Screens.host();
        ActivityNavigator.startPutComment(host, "3", "Harbour Music Shop", "", "Piano method book 1");
        PutCommentActivity put = Screens.next(host, PutCommentActivity.class);
        // With the comment box empty, tapping send only raises the prompt toast.
        put.findViewById(R.id.tv_menu).performClick();
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());

        ((EditText) put.findViewById(R.id.et_comment)).setText("Clear and friendly.");
        put.findViewById(R.id.tv_menu).performClick();
        // The same live list is polled below, so rows the server appends later are seen.
        List<JSONObject> reviews = StubServer.store().table("reviews");
        // One review is already seeded, so the new one is the second row, at index 1.
        ServerRule.await(() -> reviews.size() == 2);
        assertEquals("Clear and friendly.", reviews.get(1).getString("review_content"));
        // The test never sets a rating, so "5" is the star value the screen sends by default.
        assertEquals("5", reviews.get(1).getString("star"));
        // The screen finishes itself once the post has gone through.
        ServerRule.await(put::isFinishing);
    }
}
