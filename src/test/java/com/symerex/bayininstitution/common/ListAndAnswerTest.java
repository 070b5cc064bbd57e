/*
 * Tests two pieces of shared plumbing against StubServer. The first grows the comments table past
 * one page and checks that scrolling a RefreshRecyclerView to its end fetches the rest. The second
 * stops the server and checks that a failed login request reaches the screen as a toast while the
 * screen stays open. shadowOfClass turns an intent's component name back into an activity class.
 */
package com.symerex.bayininstitution.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;
import com.symerex.bayininstitution.module.community.view.activity.QuestionDetailActivity;
import com.symerex.stubserver.StubServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The list paging and the answer handling that the screens stand on. */
@RunWith(RobolectricTestRunner.class)
public class ListAndAnswerTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void scrollingToTheEndOfAListLoadsItsNextPage() {
        // Rows added to this list are what the server returns, so 14 clones (i = 2..15) plus the
        // seeded comment give 15 rows: a first page of 10 and a second of 5.
        List<JSONObject> comments = StubServer.store().table("comments");
        JSONObject first = comments.get(0);
        for (int i = 2; i <= 15; i++) {
            JSONObject c = (JSONObject) first.clone();
            // Ids 102..115 keep the clones distinct from the seeded comment, and each clone gets
            // its own empty likes array.
            c.put("comment_id", String.valueOf(100 + i));
            c.put("likes", new com.alibaba.fastjson.JSONArray());
            comments.add(c);
        }
        QuestionListModel question = new QuestionListModel();
        question.question_id = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("model", question);
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        RefreshRecyclerView list = detail.findViewById(R.id.recyclerView);
        // getOriginAdapter unwraps the adapter that SwipeRecyclerView wraps around the app's own,
        // reaching the BaseRecyclerAdapter and its data list.
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) ((SwipeRecyclerView) list.getRecyclerView()).getOriginAdapter();
        // The first page must hold exactly 10 rows before scrolling.
        ServerRule.await(() -> adapter.getData().size() == 10);

        RecyclerView recycler = list.getRecyclerView();
        // A scroll far larger than the content lands on the last row, which is what starts the
        // next-page load.
        recycler.scrollBy(0, 100000);
        ServerRule.await(() -> adapter.getData().size() == 15);
    }

    @Test
    public void aRequestTheServerCannotAnswerReachesTheScreenAsAnError() {
        // The app still points at the old port, so the login request's connection fails.
        StubServer.stop();
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // The login screen is reached through the navigator from a plain activity; the intent it
        // starts is captured and then built as a real activity.
        ActivityNavigator.startLogin(login, "13800000001");
        Intent next = shadowOf(login).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(shadowOfClass(next), next).setup().get();
        ((EditText) screen.findViewById(R.id.et_password)).setText("123456");
        screen.findViewById(R.id.tv_login).performClick();
        // Any toast counts. The test checks that an error arrives and that the screen stays open,
        // not the wording of the message.
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> shadowOfClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
