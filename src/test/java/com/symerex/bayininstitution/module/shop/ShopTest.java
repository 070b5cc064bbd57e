package com.symerex.bayininstitution.module.shop;

import static com.symerex.bayininstitution.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.module.musical.model.MusicalListResponse;
import com.symerex.bayininstitution.module.musical.model.RecommendListData;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.symerex.bayininstitution.module.shop.view.activity.ShopListActivity;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShopTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Starts the screen that the last one started, from its Intent. */
    public static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static boolean shows(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), s)) return true;
        }
        return false;
    }

    /** Types the pay password on YuEDialog's own keypad. */
    public static void typePassword(FragmentActivity a, String pw) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("yue");
        GridView keys = d.getView().findViewById(R.id.gv_keybord);
        for (char c : pw.toCharArray()) keys.performItemClick(null, c == '0' ? 10 : c - '1', 0);
    }

    static JSONObject order(String increment) {
        return StubServer.store().find("orders", "increment_id", increment);
    }

    @Test
    public void searchShowsTheProductsFound() {
        Activity host = host();
        ActivityNavigator.startShopList(host, "piano");
        Activity list = next(host);
        RecyclerView rv = ((RefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        await(() -> shows(rv, "Digital piano P-45"));
        assertTrue(!shows(rv, "Metronome"));
    }

    /** The data of the list that the shown page of the pager holds. */
    public static List<?> shownList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() != pager.getScrollX()) continue;
            RefreshRecyclerView rv = page.findViewById(R.id.recyclerView);
            if (rv != null) return ((BaseRecyclerAdapter<?>) ((SwipeRecyclerView) rv.getRecyclerView()).getOriginAdapter()).getData();
        }
        return java.util.Collections.emptyList();
    }

    @Test
    public void shopPageShowsRecommendAndCategoryProducts() {
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        Activity shop = next(host);
        ViewPager pager = shop.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null && shownList(pager).size() == 6);
        assertEquals("Choosing a first piano", ((RecommendListData.RecommendItem) shownList(pager).get(4)).title);
        assertEquals("Instruments", pager.getAdapter().getPageTitle(1).toString());
        pager.setCurrentItem(1, false);
        await(() -> shownList(pager).size() == 2);
        assertEquals("Metronome", ((MusicalListResponse.MusicalItem) shownList(pager).get(1)).name);
    }

    @Test
    public void buyCommitAndPayFromBalance() {
        server.login("13800000001", "123456");
        Activity host = host();
        ActivityNavigator.startShopDetail(host, "2");
        Activity detail = next(host);
        await(() -> text(detail, R.id.tv_name).equals("Metronome"));
        detail.findViewById(R.id.tv_buy).performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity commit = next(detail);
        await(() -> text(commit, R.id.tv_total_price).equals("¥59.00"));
        commit.findViewById(R.id.tv_commit).performClick();
        Intent payIntent = shadowOf(commit).peekNextStartedActivityForResult().intent;
        assertNull(payIntent.getStringExtra("id"));
        FragmentActivity pay = (FragmentActivity) next(commit);
        await(() -> text(pay, R.id.tv_price).equals("¥59.00"));
        List<JSONObject> placed = StubServer.store().where("orders", "order_status", "payment_pending");
        assertEquals(1, placed.size());
        assertTrue(StubServer.store().table("cart").isEmpty());

        pay.findViewById(R.id.tv_pay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        typePassword(pay, "246810");
        await(pay::isFinishing);
        assertEquals("processing", placed.get(0).getString("order_status"));
        assertEquals("441.00", StubServer.store().find("users", "id", "1").getString("balance"));
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        server.login("13800000001", "123456");
        StubServer.store().find("orders", "increment_id", "S1").put("order_status", "payment_pending");
        Activity host = host();
        ActivityNavigator.startPayForResult(host, "S1");
        FragmentActivity pay = (FragmentActivity) next(host);
        await(() -> text(pay, R.id.tv_price).equals("¥59.00"));
        pay.findViewById(R.id.tv_pay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        typePassword(pay, "111111");
        await(() -> "wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());
        assertEquals("payment_pending", order("S1").getString("order_status"));
        assertEquals("500.00", StubServer.store().find("users", "id", "1").getString("balance"));
    }

    @Test
    public void articleShowsItsBodyAndTakesALike() {
        server.login("13800000001", "123456");
        StubServer.store().find("articles", "article_id", "1").put("content", "<h2>Weighted keys</h2><p>Start with a good digital piano with weighted keys.</p>");
        Activity host = host();
        ActivityNavigator.startDiaryDetail(host, "1");
        Activity article = next(host);
        await(() -> shows(article.findViewById(R.id.ll_content), "Start with a good digital piano"));
        assertTrue(shows(article.findViewById(R.id.ll_content), "Weighted keys"));
        assertEquals("Choosing a first piano", text(article, R.id.tv_title));
        article.findViewById(R.id.tv_like).performClick();
        await(() -> text(article, R.id.tv_like).equals("点赞 1"));
        assertEquals(1, StubServer.store().where("article_likes", "article_id", "1").size());
    }
}
