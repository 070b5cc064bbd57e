/*
 * Robolectric flow for a course order. User 2 signs in, with a pay password and balance set on
 * their stored row; a test then commits an order with a student's name and phone and pays it from
 * the balance. It opens the order status screen before and after paying. Each screen is built with
 * ShopTest.next from the Intent the previous one sent. The user and order objects are the stored
 * rows themselves, so their fields show the stub server's updates.
 */
package com.symerex.bayininstitution.module.shop;

import static com.symerex.bayininstitution.ServerRule.await;
import static com.symerex.bayininstitution.module.shop.ShopTest.host;
import static com.symerex.bayininstitution.module.shop.ShopTest.next;
import static com.symerex.bayininstitution.module.shop.ShopTest.text;
import static com.symerex.bayininstitution.module.shop.ShopTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DateUtils;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SchoolOrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void courseOrderIsPlacedPaidAndShown() {
        server.login("13800000002", "654321");
        // The user's row is edited in place, so the server checks this pay password and debits
        // this balance.
        JSONObject user = StubServer.store().find("users", "id", "2");
        user.put("paypassword", "135790");
        user.put("balance", "1000.00");
        Activity host = host();
        ActivityNavigator.startSchoolOrderCommit(host, "2", "1");
        Activity commit = next(host);
        // Committing with name and phone empty only shows the prompt toast: lesson_orders keeps
        // its two seeded rows.
        commit.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写学员姓名和电话", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StubServer.store().table("lesson_orders").size());

        ((EditText) commit.findViewById(R.id.et_name)).setText("Zhou Xiaohong");
        ((EditText) commit.findViewById(R.id.et_phone)).setText("13800000009");
        commit.findViewById(R.id.tv_commit).performClick();
        // On success the commit screen finishes and starts payment.
        await(commit::isFinishing);
        // The student's name is stored as ols_title, which identifies the new order.
        JSONObject order = StubServer.store().find("lesson_orders", "ols_title", "Zhou Xiaohong");
        FragmentActivity pay = (FragmentActivity) next(commit);
        // The status screen is opened while the order is still unpaid.
        ActivityNavigator.startSchoolOrderStatus(host, order.getString("o_order_id"));
        Activity unpaid = next(host);
        await(() -> text(unpaid, R.id.tv_status).equals("待付款"));
        assertEquals("¥640.00", text(pay, R.id.tv_price));
        pay.findViewById(R.id.tv_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        typePassword(pay, "135790");
        await(pay::isFinishing);
        // The paid course order carries status "20".
        assertEquals("20", order.getString("o_order_status"));
        // 1000.00 - 640.00 = 360.00.
        assertEquals("360.00", user.getString("balance"));

        ActivityNavigator.startSchoolOrderStatus(host, order.getString("o_order_id"));
        Activity status = next(host);
        // After payment the status shows the verify code. tv_time shows o_pay_time, parsed as a
        // long and formatted by DateUtils.
        await(() -> text(status, R.id.tv_status).equals("核销码：" + order.getString("verify_code")));
        assertEquals(DateUtils.formatDateTime(Long.parseLong(order.getString("o_pay_time"))), text(status, R.id.tv_time));
    }
}
