/*
 * Covers the message list and a message detail screen against the stub server's pushes table, with
 * the user signed in by server.login. unread counts the server's unread pushes, so marking all
 * read is checked on the server as well as on the rows. The paging test grows the table past one
 * page and makes a page request fail by dropping the session. It then checks that the retry, and
 * later a resume, each leave the list with the right row count.
 */
package com.symerex.bayininstitution.module.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.symerex.bayininstitution.module.index.view.fragment.InStockFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.index.view.activity.MsgDetailActivity;
import com.symerex.bayininstitution.module.index.view.activity.NewMsgActivity;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The tall screen lets the list lay out at least three rows as children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MsgTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Counts pushes whose is_read is "0", read straight from the stub store.
     */
    private static long unread() {
        return StubServer.store().table("pushes").stream().filter(p -> "0".equals(p.getString("is_read"))).count();
    }

    @Test
    public void listShowsMessagesAndMarksAllRead() {
        server.login("13800000001", "123456");
        AppCompatActivity host = Screens.host();
        ActivityNavigator.startNewMsg(host);
        NewMsgActivity msgs = Screens.next(host, NewMsgActivity.class);
        RecyclerView list = ((RefreshRecyclerView) msgs.findViewById(R.id.recyclerView)).getRecyclerView();
        // Frames are drawn while waiting because rows exist as children only after layout; three
        // rows are needed for the lookup at index 2.
        Screens.until(() -> list.getChildCount() >= 3 && list.getChildAt(0).findViewById(R.id.tv_title) != null);
        View newest = list.getChildAt(2);
        assertEquals("New order", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
        // The icon shows on this unread message and is expected to go once everything is marked
        // read.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_icon).getVisibility());
        assertTrue(unread() > 0);

        // The menu asks for confirmation in a dialog fragment; later(0) lets it be committed
        // before Screens.dialog looks for it.
        msgs.findViewById(R.id.tv_menu).performClick();
        Screens.later(0);
        DialogFragment dialog = Screens.dialog(msgs);
        dialog.getView().findViewById(R.id.tv_dialog_confirm).performClick();
        ServerRule.await(() -> unread() == 0);
        // Confirming must clear every unread push on the server and then hide the same row's icon
        // on screen.
        ServerRule.await(() -> list.getChildAt(2).findViewById(R.id.iv_icon).getVisibility() == View.GONE);
    }

    @Test
    public void aFailedPageIsAskedForAgainAndComingBackListsEachMessageOnce() {
        server.login("13800000001", "123456");
        JSONObject first = StubServer.store().find("pushes", "s_id", "1");
        // Twelve copies of push 1, ids 200 to 211, grow the table past one page. The counts below
        // show 15 pushes in all: 10 on the first page and 5 on the second.
        for (int i = 0; i < 12; i++) {
            StubServer.store().table("pushes").add(((JSONObject) first.clone()).fluentPut("s_id", String.valueOf(200 + i)));
        }
        ActivityController<NewMsgActivity> screen = Robolectric.buildActivity(NewMsgActivity.class).setup();
        BaseRecyclerAdapter<?> rows = (BaseRecyclerAdapter<?>) ((SwipeRecyclerView) ((RefreshRecyclerView) screen.get()
                .findViewById(R.id.recyclerView)).getRecyclerView()).getOriginAdapter();
        ServerRule.await(() -> rows.getData().size() == 10);

        // Clearing the signed-in user makes the next page request fail, which the awaited toast
        // confirms.
        UserSession.getInstance().clearUser();
        rows.loadMore();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Signing back in and asking again must fetch the same second page: 15 is 10 plus 5, with
        // none skipped or repeated.
        server.login("13800000001", "123456");
        rows.loadMore();
        ServerRule.await(() -> rows.getData().size() == 15);

        // After pause and resume, the list must change and settle at a single page of 10,
        // replacing the rows rather than adding to them.
        screen.pause().resume();
        ServerRule.await(() -> rows.getData().size() != 15);
        assertEquals(10, rows.getData().size());
    }

    @Test
    public void reviewMessageNamesWhatPassed() {
        server.login("13800000001", "123456");
        AppCompatActivity host = Screens.host();
        ActivityNavigator.startMsgDetail(host, "1", "3");
        MsgDetailActivity detail = Screens.next(host, MsgDetailActivity.class);
        TextView info = detail.findViewById(R.id.tv_info);
        // Waits for the detail text, which arrives from the server; the expected sentence names
        // the institution whose review passed.
        ServerRule.await(() -> info.getText().length() > 0);
        assertEquals("您提交的Harbour Music School审核已通过", info.getText().toString());
    }
}
