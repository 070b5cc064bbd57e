/*
 * Covers the question community screens against StubServer's questions and comments tables. These
 * include listing questions and the user's open ones, asking with its sign-in and description
 * checks, commenting, liking and the comment header count. They also include the conversation,
 * where the asker sends a message and closes the question. Helpers build activities, read texts by
 * id and lay lists out so their rows can be read. Whenever a screen depends on a server answer,
 * tests wait with ServerRule.await.
 */
package com.symerex.bayininstitution.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;
import com.symerex.bayininstitution.module.community.view.activity.PutQuestionActivity;
import com.symerex.bayininstitution.module.community.view.activity.QuestionCommunityActivity;
import com.symerex.bayininstitution.module.community.view.activity.QuestionDetailActivity;
import com.symerex.bayininstitution.module.community.view.activity.QuestionListActivity;
import com.symerex.bayininstitution.module.user.view.activity.LoginActivity;
import com.symerex.stubserver.StubServer;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** ButterKnife turns clicks back on through a post to the main looper: let it run before the next test. */
    @After
    public void settle() {
        // This runs before ServerRule's after, so posted tasks still see a running server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a) {
        // Lists are RefreshRecyclerView wrappers, and the inner RecyclerView holds the rows.
        return ((RefreshRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    /** Lays the list out and gives the text of the view with that id in each row that has one. */
    private static String rows(RecyclerView rv, int id) {
        // A layout pass in a fixed 1080 by 10000 box turns the adapter's items into child views,
        // so a short list can be read in full and newly arrived data shows up among the children.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            // Rows without the id, such as headers, are skipped, and each found text ends with
            // '|'. For example, two titles A and B give "A|B|".
            if (t != null) out.append(t.getText()).append('|');
        }
        return out.toString();
    }

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    @Test
    public void listShowsQuestionsAndTheUsersOpenOnes() {
        server.login("13800000002", "654321");
        QuestionListActivity a = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        // The second title is asserted only after waiting for the first to appear.
        ServerRule.await(() -> rows(list(a), R.id.tv_title).contains("Which violin size?"));
        assertTrue(rows(list(a), R.id.tv_title).contains("How long should a child practise?"));
        // Waits until the open-question count for user 2 reads exactly as given, with 1 in
        // parentheses.
        ServerRule.await(() -> "我正在提问的(1)".equals(text(a, R.id.tv_mine_question2)));
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_title);
            // performClick returns true only when a listener handled it, so the loop stops at the
            // first "How long…" row that took the tap.
            if (t != null && t.getText().toString().startsWith("How long") && rv.getChildAt(i).performClick()) break;
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the clicked row's model, which is question 1.
        assertEquals(1, ((QuestionListModel) next.getSerializableExtra("model")).question_id);
    }

    @Test
    public void askingPostsTheQuestionAndOpensItsConversation() {
        server.login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PutQuestionActivity.class);
        PutQuestionActivity a = start(PutQuestionActivity.class, intent);
        ((EditText) a.findViewById(R.id.et_title)).setText("Metronome speed?");
        ((EditText) a.findViewById(R.id.et_content)).setText("Where should we start?");
        // The menu text view submits the question, and the activity finishes once the server
        // accepts it.
        a.findViewById(R.id.tv_menu).performClick();
        ServerRule.await(a::isFinishing);
        // The question is looked up by title, proving the server stored the description and the
        // asking user's id "1".
        JSONObject q = StubServer.store().find("questions", "title", "Metronome speed?");
        assertEquals("Where should we start?", q.getString("describe"));
        assertEquals("1", q.getString("user_id"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionCommunityActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing questionId extra fail the comparison.
        assertEquals(q.getLongValue("question_id"), next.getLongExtra("questionId", 0));
    }

    @Test
    public void askingSignedOutOpensLoginInstead() {
        QuestionListActivity a = Robolectric.buildActivity(QuestionListActivity.class).setup().get();
        // This test never logs in and ServerRule cleared the session, so the ask button opens
        // LoginActivity instead of the form.
        a.findViewById(R.id.ll_put).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askingWithoutADescriptionIsRefused() {
        server.login("13800000001", "123456");
        PutQuestionActivity a = Robolectric.buildActivity(PutQuestionActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_title)).setText("Metronome speed?");
        a.findViewById(R.id.tv_menu).performClick();
        // The check happens before any request: the toast is read at once without waiting, and the
        // table still holds its two seeded questions.
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StubServer.store().table("questions").size());
    }

    private QuestionDetailActivity detail() {
        // Only id and title are set, which is all QuestionDetailActivity needs here to load
        // question 1's comments.
        QuestionListModel model = new QuestionListModel();
        model.question_id = 1;
        model.title = "How long should a child practise?";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class).putExtra("model", model);
        return start(QuestionDetailActivity.class, intent);
    }

    @Test
    public void commentingPostsAndRefreshesTheComments() {
        server.login("13800000002", "654321");
        QuestionDetailActivity a = detail();
        // The test waits for the seeded comment first, so the later count reflects the list after
        // the new post.
        ServerRule.await(() -> rows(list(a), R.id.tv_content).contains("Short and daily works best."));
        a.findViewById(R.id.tv_comment).performClick();
        // The comment box is a dialog, the latest one shown after tapping tv_comment.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_msg)).setText("Ten minutes after school.");
        d.findViewById(R.id.tv_send).performClick();
        ServerRule.await(() -> rows(list(a), R.id.tv_content).contains("Ten minutes after school."));
        // user_id "2" ties the stored comment to the account that is signed in.
        assertEquals("2", StubServer.store().find("comments", "content", "Ten minutes after school.").getString("user_id"));
        // The header counts two: the seeded comment plus the new one.
        assertTrue(text(a, R.id.tv_comment_num).equals("全部评论(2)"));
    }

    @Test
    public void theCommentHeaderCountsTheCommentsNotYetLoaded() {
        List<JSONObject> comments = StubServer.store().table("comments");
        // Eleven clones (ids 2..12) plus the seeded comment make 12, more than a first page of 10.
        // The header must therefore show the server's total, not the number of rows loaded.
        for (int i = 2; i <= 12; i++) {
            JSONObject c = (JSONObject) comments.get(0).clone();
            c.put("comment_id", String.valueOf(i));
            c.put("likes", new com.alibaba.fastjson.JSONArray());
            comments.add(c);
        }
        QuestionDetailActivity a = detail();
        ServerRule.await(() -> text(a, R.id.tv_comment_num).equals("全部评论(12)"));
    }

    @Test
    public void likingACommentIsKeptByTheServer() {
        server.login("13800000002", "654321");
        QuestionDetailActivity a = detail();
        // A like counter reading 0 means the comment rows are laid out and can be tapped.
        ServerRule.await(() -> rows(list(a), R.id.tv_like).contains("0"));
        RecyclerView rv = list(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView like = rv.getChildAt(i).findViewById(R.id.tv_like);
            // Every row with a like view is tapped; with only the seeded comment, that is a single
            // tap.
            if (like != null) like.performClick();
        }
        ServerRule.await(() -> rows(list(a), R.id.tv_like).contains("1"));
        List<?> likes = StubServer.store().find("comments", "comment_id", "1").getJSONArray("likes");
        // Exactly one entry in the store's likes array for comment 1, so a tap counted twice would
        // fail.
        assertEquals(1, likes.size());
    }

    private QuestionCommunityActivity conversation(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionCommunityActivity.class)
                .putExtra("questionId", id).putExtra("nickname", "t").putExtra("content", "c");
        return start(QuestionCommunityActivity.class, intent);
    }

    @Test
    public void conversationSendsAMessageAndClosesTheQuestion() {
        server.login("13800000002", "654321");
        QuestionCommunityActivity a = conversation(1);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Waits for the seeded message before sending, so the send happens on a loaded
        // conversation.
        ServerRule.await(() -> rows(rv, R.id.tv_content).contains("Fifteen minutes a day"));
        ((EditText) a.findViewById(R.id.et_msg)).setText("Thank you!");
        a.findViewById(R.id.tv_send).performClick();
        ServerRule.await(() -> rows(rv, R.id.tv_content).contains("Thank you!"));
        // The input must be empty after a successful send.
        assertEquals("", text(a, R.id.et_msg));

        // The menu opens a confirmation dialog, and its positive button asks the server to close
        // the question.
        a.findViewById(R.id.tv_menu).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.await(a::isFinishing);
        // The question's status in the store goes from "1" to "2" once the asker closes it.
        assertEquals("2", StubServer.store().find("questions", "question_id", "1").getString("status"));
    }

    @Test
    public void onlyTheAskerMayCloseAQuestion() {
        // User 1 did not ask question 1; the test above shows user 2 closing it.
        server.login("13800000001", "123456");
        QuestionCommunityActivity a = conversation(1);
        // An adapter being present is enough to know the screen has loaded before the menu tap.
        ServerRule.await(() -> ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter() != null);
        a.findViewById(R.id.tv_menu).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's refusal text reaches the screen as a toast, and the store keeps status "1".
        ServerRule.await(() -> "not your question".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", StubServer.store().find("questions", "question_id", "1").getString("status"));
    }
}
