/*
 * One end-to-end Robolectric flow for renting an instrument. It goes from the shop's menu to the
 * shared-instrument list, the detail screen with its reviews, a date and hour pick, the rental
 * commit, payment from balance, and finally the return with a tracking number. Each screen is
 * built with ShopTest.next from the Intent the previous one sent. Results are checked both on
 * screen and in the stub server's tables. Rows read from StubServer.store() are the stored objects
 * themselves, so awaits on their fields see the server's later updates.
 */
package com.symerex.bayininstitution.module.share;

import static com.symerex.bayininstitution.ServerRule.await;
import static com.symerex.bayininstitution.module.shop.ShopTest.host;
import static com.symerex.bayininstitution.module.shop.ShopTest.next;
import static com.symerex.bayininstitution.module.shop.ShopTest.shows;
import static com.symerex.bayininstitution.module.shop.ShopTest.text;
import static com.symerex.bayininstitution.module.shop.ShopTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ShareInstrumentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void rentPayAndReturnAnInstrument() {
        server.login("13800000001", "123456");
        // Eleven extra reviews for product 1 make the review list longer than one page of ten, so
        // the more link has a page to add.
        for (int i = 1; i <= 11; i++) {
            JSONObject review = new JSONObject();
            review.put("product_id", "1");
            review.put("review_content", "Review " + i);
            StubServer.store().table("reviews").add(review);
        }
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        Activity shop = next(host);
        // The shop's menu control leads to the shared-instrument list.
        shop.findViewById(R.id.tv_menu).performClick();
        Activity list = next(shop);
        await(() -> text(list, R.id.tv_name).equals("Shared instruments"));
        RecyclerView rv = ((RefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        await(() -> shows(rv, "Grand piano hall"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(list);
        await(() -> text(detail, R.id.tv_price).equals("30.00"));
        // The expected total is counted from the store, so it includes any reviews seeded before
        // the eleven added here.
        int comments = StubServer.store().where("reviews", "product_id", "1").size();
        await(() -> text(detail, R.id.tv_comment_total).equals("评论(" + comments + "条)"));
        // the first ten reviews show; more adds the eleventh
        RecyclerView reviews = detail.findViewById(R.id.recyclerView);
        await(() -> reviews.getAdapter().getItemCount() == 10 && shows(reviews, "Review 1"));
        detail.findViewById(R.id.tv_comment_more).performClick();
        // Waits for any change rather than for 11, so a wrong count fails the assert below instead
        // of timing out.
        await(() -> reviews.getAdapter().getItemCount() != 10);
        assertEquals(11, reviews.getAdapter().getItemCount());
        // The date tap shows a DatePickerDialog.
        detail.findViewById(R.id.tv_date).performClick();
        // Idling the main looper lets the dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May and the booking date becomes 2030-05-01.
        picker.updateDate(2030, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView hours = detail.findViewById(R.id.rv_hours);
        // Hour rows are indexed by hour of day, as rows 8, 10 and 11 show, so once row 11 is bound
        // all three can be read.
        await(() -> hours.findViewHolderForAdapterPosition(11) != null);
        // 08:00 is before the day's business hours (09:00-18:00): it can't be picked
        View closed = hours.findViewHolderForAdapterPosition(8).itemView, ten = hours.findViewHolderForAdapterPosition(10).itemView,
                eleven = hours.findViewHolderForAdapterPosition(11).itemView;
        closed.performClick();
        // Picking 10 and then 11 books 10:00 and 11:00, which the rental stores as the span
        // 10:00-12:00: it ends one hour after the last hour picked.
        ten.performClick();
        eleven.performClick();
        detail.findViewById(R.id.tv_rent).performClick();
        // The share_carts row is read only once the commit screen has been started.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        JSONObject rental = StubServer.store().where("share_carts", "goods_id", "1").get(0);
        assertEquals("2030-05-01 10:00-12:00", rental.getString("reservation") + " " + rental.getString("time"));
        Activity commit = next(detail);
        assertEquals("Practice room A (upright piano)", text(commit, R.id.tv_name));
        // The commit screen joins date and hours with three spaces, unlike the single space in the
        // stored fields.
        assertEquals("2030-05-01   10:00-12:00", text(commit, R.id.tv_tip));
        await(() -> text(commit, R.id.tv_address).contains("12 Harbour Road"));
        // Committing creates an order with rent "1", finishes this screen and starts payment.
        commit.findViewById(R.id.tv_commit).performClick();
        await(() -> commit.isFinishing());
        JSONObject order = StubServer.store().where("orders", "rent", "1").get(0);
        FragmentActivity pay = (FragmentActivity) next(commit);
        // The pay screen receives the order's increment_id as its id extra.
        assertEquals(order.getString("increment_id"), pay.getIntent().getStringExtra("id"));
        await(() -> text(pay, R.id.tv_price).equals("¥30.00"));
        pay.findViewById(R.id.tv_pay).performClick();
        // Idling lets the pay dialog tagged "yue" attach before typePassword looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        typePassword(pay, "246810");
        // A correct pay password moves the stored order to processing.
        await(() -> "processing".equals(order.getString("order_status")));

        // The status screen is opened by order_id, not increment_id.
        ActivityNavigator.startShareInstrumentOrderStatus(host, order.getString("order_id"));
        FragmentActivity status = (FragmentActivity) next(host);
        await(() -> status.findViewById(R.id.tv_back).getVisibility() == View.VISIBLE);
        status.findViewById(R.id.tv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The return form is the dialog fragment tagged "back".
        View dialog = ((DialogFragment) status.getSupportFragmentManager().findFragmentByTag("back")).getView();
        dialog.findViewById(R.id.iv_name_sure).performClick();
        // An empty tracking number is refused with a toast.
        assertEquals("请输入快递编号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.findViewById(R.id.et_no)).setText("SF123");
        dialog.findViewById(R.id.iv_name_sure).performClick();
        // The return completes the order.
        await(() -> "completed".equals(order.getString("order_status")));
        // The tracking number is stored under back_express.express_num.
        assertEquals("SF123", order.getJSONObject("back_express").getString("express_num"));
        // Once the order is completed, the return control is hidden.
        await(() -> status.findViewById(R.id.tv_back).getVisibility() == View.GONE);
    }
}
