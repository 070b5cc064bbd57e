/*
 * Drives the article detail and comment screens under Robolectric against the stub server that
 * ServerRule runs, checking both the screen text and the server's tables. Each detail test goes
 * through open, which starts the detail screen from a bare host and waits until the server's data
 * has reached it. The test then compares row counts in the stub store before and after a click.
 * The comment screen is built straight from an Intent with its extras.
 */
package com.symerex.bayininstitution.module.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.module.index.model.IndexCmsModel;
import com.symerex.bayininstitution.module.index.view.activity.CmsDetailActivity;
import com.symerex.bayininstitution.module.index.view.activity.CmsPutCommentActivity;
import com.symerex.bayininstitution.module.user.view.activity.LoginActivity;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Starts the detail screen for article "1" through the app's navigator and builds it from the
     * Intent the host sent. It then waits until the read-count view has text, which is how the
     * test knows the article has loaded. The host must not have started anything else first, since
     * Screens.next takes the next started Intent.
     */
    private CmsDetailActivity open(AppCompatActivity host) {
        ActivityNavigator.startCmsDetail(host, new IndexCmsModel("1"));
        CmsDetailActivity article = Screens.next(host, CmsDetailActivity.class);
        TextView read = article.findViewById(R.id.tv_visible);
        ServerRule.await(() -> read.getText().length() > 0);
        return article;
    }

    /**
     * Counts every row in the stub server's like table, so the assertions below assume the table
     * starts empty in each test.
     */
    private int likes() {
        return StubServer.store().table("article_likes").size();
    }

    @Test
    public void likeAndTakeBackChangeTheServersCount() {
        server.login("13800000001", "123456");
        CmsDetailActivity article = open(Screens.host());
        assertEquals("Choosing a first piano", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        // Runs the main looper's delayed posts for a second so the like label has settled before
        // it is read.
        Screens.later(1000);
        TextView count = article.findViewById(R.id.tv_parise);
        assertEquals("点赞 0", count.getText().toString());

        // The first click adds a like; the label and the server's row count must both reach 1, so
        // the like went to the server and was not only drawn.
        article.findViewById(R.id.ll_parise).performClick();
        ServerRule.await(() -> count.getText().toString().equals("点赞 1"));
        assertEquals(1, likes());

        // The same view clicked again takes the like back, so it toggles; this relies on the first
        // click having succeeded.
        article.findViewById(R.id.ll_parise).performClick();
        ServerRule.await(() -> count.getText().toString().equals("点赞 0"));
        assertEquals(0, likes());
    }

    @Test
    public void guestLikeOpensLogin() {
        CmsDetailActivity article = open(Screens.host());
        article.findViewById(R.id.ll_parise).performClick();
        // Without a signed-in user the click must start the login screen instead, and no like row
        // may be written; Screens.next throws if anything else was started.
        Screens.next(article, LoginActivity.class);
        assertEquals(0, likes());
    }

    @Test
    public void shareReportsTheShareTask() {
        server.login("13800000001", "123456");
        // Read before the screen opens so that only the share's own task log is counted.
        int logs = StubServer.store().table("task_logs").size();
        CmsDetailActivity article = open(Screens.host());
        article.findViewById(R.id.iv_menu).performClick();
        // The share menu is a plain Dialog, so it is found through Robolectric's latest-dialog
        // record; the null check covers the time before any dialog has shown.
        ServerRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_wechat).performClick();
        // Exactly one new task log shows the share was reported once, and the dialog must then
        // close itself.
        ServerRule.await(() -> StubServer.store().table("task_logs").size() == logs + 1);
        ServerRule.await(() -> !share.isShowing());
    }

    @Test
    public void commentCountsLettersAndRefusesEmptyText() {
        AppCompatActivity host = Screens.host();
        android.content.Intent intent = new android.content.Intent(host, CmsPutCommentActivity.class)
                .putExtra("article_id", "1").putExtra("nickname", "Lin Wei");
        // Built directly from an Intent carrying the article id and a nickname, and the title must
        // show that nickname.
        CmsPutCommentActivity comment = Robolectric.buildActivity(CmsPutCommentActivity.class, intent).setup().get();
        assertEquals("Lin Wei", ((TextView) comment.findViewById(R.id.tv_title)).getText().toString());
        EditText text = comment.findViewById(R.id.et_comment);
        text.setText("hi there");
        // The counter is the text length over a limit of 400: "hi there" has 8 characters, giving
        // 8/400.
        assertEquals("8/400", ((TextView) comment.findViewById(R.id.tv_num)).getText().toString());
        text.setText("   ");
        // Text of spaces only counts as empty, so sending is refused with the toast checked below.
        comment.findViewById(R.id.tv_menu).performClick();
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
    }
}
