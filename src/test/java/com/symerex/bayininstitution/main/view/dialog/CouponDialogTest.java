/*
 * Shows CouponDialog over a plain FragmentActivity for user 1, sets couponId directly and taps the
 * obtain button. It then reads user_coupons in StubServer's store: a coupon not yet held adds a
 * row, while one already held is refused and the count stays at one.
 */
package com.symerex.bayininstitution.main.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.stubserver.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * JUnit creates a new test instance for each method, so each test gets a fresh dialog.
     */
    private CouponDialog dialog = new CouponDialog();

    @Before
    public void show() {
        server.login("13800000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(host.getSupportFragmentManager(), "coupon");
        // Idling runs the pending fragment transaction, so getView is not null in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void obtainingTheCouponGivesItToTheUser() {
        // Set after show and before the click, so the request carries coupon 1.
        dialog.couponId = "1";
        dialog.getView().findViewById(R.id.iv_obtain).performClick();
        ServerRule.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is user 1's second row: the seeded holding is at 0 and the new coupon is
        // appended after it.
        assertEquals("1", StubServer.store().where("user_coupons", "user_id", "1").get(1).getString("coupon_id"));
    }

    @Test
    public void aCouponAlreadyHeldIsRefused() {
        dialog.couponId = "2";
        dialog.getView().findViewById(R.id.iv_obtain).performClick();
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The wait accepts any toast; what matters is that user 1 still holds only the one seeded
        // coupon.
        assertEquals(1, StubServer.store().where("user_coupons", "user_id", "1").size());
    }
}
