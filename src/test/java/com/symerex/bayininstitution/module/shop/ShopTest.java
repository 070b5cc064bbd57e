/*
 * Robolectric tests of the shop screens against the stub server, plus static helpers that the
 * order and share tests import, as does SchoolOrderTest. next builds whatever screen another one
 * started. text and shows read what is on screen. shownRecycler and shownList find the list on a
 * ViewPager's visible page. typePassword drives the pay dialog's keypad. Tests seed or edit rows
 * in StubServer.store() before starting a screen, poll with await until the loaded data is bound,
 * and read results back from the same store.
 */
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
import org.robolectric.android.controller.ActivityController;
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
        // getNextStartedActivity removes the Intent from the queue, so calling next twice for one
        // start moves on to the following Intent.
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded by the name in the Intent's component, so one helper builds any
            // screen; the unchecked cast relies on that class being an Activity.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * The id must name a TextView or a subclass, or the cast fails.
     */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk of the view tree: true if this view or any descendant is a TextView whose
     * text contains s. For example, a row holding "S1" and a status label matches either string.
     */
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
        // The dialog must already be attached under the tag "yue", which is why callers idle the
        // main looper after tapping pay.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("yue");
        GridView keys = d.getView().findViewById(R.id.gv_keybord);
        // Digits 1-9 sit at keypad positions 0-8 and 0 sits at 10, so "246810" clicks positions 1,
        // 3, 5, 7, 0 and 10.
        for (char c : pw.toCharArray()) keys.performItemClick(null, c == '0' ? 10 : c - '1', 0);
    }

    static JSONObject order(String increment) {
        // Returns the stored row itself, so its fields reflect later server changes.
        return StubServer.store().find("orders", "increment_id", increment);
    }

    @Test
    public void searchShowsTheProductsFound() {
        Activity host = host();
        // With a search text, the shop list shows the products found instead of the tabbed shop.
        ActivityNavigator.startShopList(host, "piano");
        Activity list = next(host);
        RecyclerView rv = ((RefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        await(() -> shows(rv, "Digital piano P-45"));
        // Metronome is in the store, as the category test shows, but doesn't match "piano".
        assertTrue(!shows(rv, "Metronome"));
    }

    /** The list of the shown page of the pager, null while there is none. */
    static SwipeRecyclerView shownRecycler(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Only the child whose left edge equals scrollX is in view; neighbouring pages the
            // pager keeps laid out are skipped.
            if (page.getLeft() != pager.getScrollX()) continue;
            RefreshRecyclerView rv = page.findViewById(R.id.recyclerView);
            if (rv != null) return (SwipeRecyclerView) rv.getRecyclerView();
        }
        return null;
    }

    /** The data of the list that the shown page of the pager holds. */
    public static List<?> shownList(ViewPager pager) {
        SwipeRecyclerView rv = shownRecycler(pager);
        // An empty list while no page is shown lets callers poll on size before layout without
        // checking for null.
        return rv == null ? java.util.Collections.emptyList() : ((BaseRecyclerAdapter<?>) rv.getOriginAdapter()).getData();
    }

    @Test
    public void shopPageShowsRecommendAndCategoryProducts() {
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        Activity shop = next(host);
        ViewPager pager = shop.findViewById(R.id.view_pager);
        // The recommend page binds 6 items, with an article at index 4.
        await(() -> pager.getAdapter() != null && shownList(pager).size() == 6);
        assertEquals("Choosing a first piano", ((RecommendListData.RecommendItem) shownList(pager).get(4)).title);
        // Tab titles come from the adapter; tab 1 is Instruments.
        assertEquals("Instruments", pager.getAdapter().getPageTitle(1).toString());
        pager.setCurrentItem(1, false);
        await(() -> shownList(pager).size() == 2);
        assertEquals("Metronome", ((MusicalListResponse.MusicalItem) shownList(pager).get(1)).name);
    }

    @Test
    public void recommendPageShowsItsFirstArticlesOnceWhenTheShopIsShownAgain() {
        // Nine more articles (3 to 11) push the recommend page past its first page of articles.
        for (int i = 3; i <= 11; i++) {
            JSONObject article = new JSONObject();
            article.put("article_id", String.valueOf(i));
            article.put("title", "Article " + i);
            StubServer.store().table("articles").add(article);
        }
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        ActivityController<ShopListActivity> shop = Robolectric.buildActivity(ShopListActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        ViewPager pager = shop.get().findViewById(R.id.view_pager);
        // 14 items after the first load.
        await(() -> pager.getAdapter() != null && shownList(pager).size() == 14);
        // scrolled to its end, the page asks for the second page of articles
        shownRecycler(pager).scrollBy(0, 100000);
        // Loading the second page of articles adds one item, 14 to 15.
        await(() -> shownList(pager).size() == 15);
        // Sending the shop to the background and back makes it reload. The page must be replaced
        // by the first page again, not appended to or doubled.
        shop.pause().stop().restart().resume();
        // Waits for any change, then the exact checks prove the list is the first page once.
        await(() -> shownList(pager).size() != 15);
        assertEquals(14, shownList(pager).size());
        assertEquals("Choosing a first piano", ((RecommendListData.RecommendItem) shownList(pager).get(4)).title);
    }

    @Test
    public void categoryPageKeepsItsPlaceOnLoadMoreAndItsSlotsOpenTheirProducts() {
        // Ten products (4 to 13) in category 2 make that category's list longer than a first page
        // of 10.
        for (int i = 4; i <= 13; i++) {
            JSONObject product = new JSONObject();
            product.put("product_id", String.valueOf(i));
            product.put("name", "Study " + i);
            product.put("category_id", "2");
            StubServer.store().table("products").add(product);
        }
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        FragmentActivity shop = (FragmentActivity) next(host);
        ViewPager pager = shop.findViewById(R.id.view_pager);
        // Waits until the first page's header slot exists.
        await(() -> pager.findViewById(R.id.rl_shop1) != null);
        View books, slot;
        // the server holds its answers back: the Books page comes with its header still empty, and
        // a slot tapped then does nothing
        synchronized (StubServer.store()) {
            // Switching to tab 1 and idling builds the neighbouring pages, so the category 2
            // fragment exists and is found by its categoryArr_id argument.
            pager.setCurrentItem(1, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            books = shop.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.getArguments() != null && "2".equals(f.getArguments().getString("categoryArr_id"))).findFirst().get().requireView();
            slot = books.findViewById(R.id.rl_shop1);
            pager.setCurrentItem(2, false);
            // The slot is tapped before the header's data has arrived, so it has no product to
            // open yet.
            slot.performClick();
        }
        assertNull(shadowOf(shop).peekNextStartedActivity());
        // Once the lock is released, the first 10 products and the header text arrive.
        await(() -> shownList(pager).size() == 10 && shows(books, "Methods and scores."));
        RecyclerView rv = shownRecycler(pager);
        rv.scrollBy(0, 100000);
        // The list is scrolled down before load-more.
        assertTrue(rv.computeVerticalScrollOffset() > 0);
        await(() -> shownList(pager).size() == 11);
        // Still scrolled after the 11th row is appended: loading more keeps the list's place
        // instead of jumping to the top.
        assertTrue(rv.computeVerticalScrollOffset() > 0);
        // Now the slot has its product, so a tap opens product 3.
        slot.performClick();
        assertEquals("3", shadowOf(shop).getNextStartedActivity().getStringExtra("id"));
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
        // Product 2 costs 59.00, the amount on both the commit and pay screens.
        await(() -> text(commit, R.id.tv_total_price).equals("¥59.00"));
        commit.findViewById(R.id.tv_commit).performClick();
        // The commit screen starts payment for a result, and that Intent carries no id extra.
        Intent payIntent = shadowOf(commit).peekNextStartedActivityForResult().intent;
        assertNull(payIntent.getStringExtra("id"));
        FragmentActivity pay = (FragmentActivity) next(commit);
        await(() -> text(pay, R.id.tv_price).equals("¥59.00"));
        // Exactly one order becomes payment_pending, and the cart is emptied by the commit.
        List<JSONObject> placed = StubServer.store().where("orders", "order_status", "payment_pending");
        assertEquals(1, placed.size());
        assertTrue(StubServer.store().table("cart").isEmpty());

        pay.findViewById(R.id.tv_pay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        typePassword(pay, "246810");
        await(pay::isFinishing);
        // placed holds the stored row, so its status is read after payment.
        assertEquals("processing", placed.get(0).getString("order_status"));
        // 500.00 - 59.00 = 441.00 for user 1.
        assertEquals("441.00", StubServer.store().find("users", "id", "1").getString("balance"));
        // The pay screen reports success to the screen that started it for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void wrongPayPasswordIsRefused() {
        server.login("13800000001", "123456");
        // Makes the seeded S1 payable again.
        StubServer.store().find("orders", "increment_id", "S1").put("order_status", "payment_pending");
        Activity host = host();
        ActivityNavigator.startPayForResult(host, "S1");
        FragmentActivity pay = (FragmentActivity) next(host);
        await(() -> text(pay, R.id.tv_price).equals("¥59.00"));
        pay.findViewById(R.id.tv_pay).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 111111 is not user 1's pay password (246810 in the buy test), so payment is refused.
        typePassword(pay, "111111");
        await(() -> "wrong pay password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());
        // Neither the order nor the balance changes.
        assertEquals("payment_pending", order("S1").getString("order_status"));
        assertEquals("500.00", StubServer.store().find("users", "id", "1").getString("balance"));
    }

    @Test
    public void articleShowsItsBodyAndTakesALike() {
        server.login("13800000001", "123456");
        // The body is HTML; both the heading text and the paragraph text must appear under
        // ll_content.
        StubServer.store().find("articles", "article_id", "1").put("content", "<h2>Weighted keys</h2><p>Start with a good digital piano with weighted keys.</p>");
        Activity host = host();
        ActivityNavigator.startDiaryDetail(host, "1");
        Activity article = next(host);
        await(() -> shows(article.findViewById(R.id.ll_content), "Start with a good digital piano"));
        assertTrue(shows(article.findViewById(R.id.ll_content), "Weighted keys"));
        assertEquals("Choosing a first piano", text(article, R.id.tv_title));
        article.findViewById(R.id.tv_like).performClick();
        // A like updates the like label and stores exactly one article_likes row.
        await(() -> text(article, R.id.tv_like).equals("点赞 1"));
        assertEquals(1, StubServer.store().where("article_likes", "article_id", "1").size());
    }
}
