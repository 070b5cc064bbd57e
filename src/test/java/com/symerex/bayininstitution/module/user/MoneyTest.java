package com.symerex.bayininstitution.module.user;

import static com.symerex.bayininstitution.module.user.AccountTest.start;
import static com.symerex.bayininstitution.module.user.AccountTest.type;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.stubserver.StubServer;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.login("13800000001", "123456");
    }

    /** The text of the view with that id in each row, as the shown page's list binds it. */
    static String rows(Activity a, int id) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        RecyclerView rv = ((RefreshRecyclerView) pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.recyclerView)).getRecyclerView();
        RecyclerView.Adapter ad = rv.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            TextView t = h.itemView.findViewById(id);
            if (t != null) out.append(t.getText()).append('|');
        }
        return out.toString();
    }

    static String balance() {
        return StubServer.store().find("users", "id", "1").getString("balance");
    }

    @Test
    public void rechargeAddsToTheBalanceAndTheLog() {
        Activity a = start(app -> ActivityNavigator.startRecharge(app, "1"));
        ServerRule.await(() -> "500.00".equals(((TextView) a.findViewById(R.id.tv_balance)).getText().toString()));
        type(a, R.id.et_number, "20");
        a.findViewById(R.id.tv_commit).performClick();
        ServerRule.await(() -> "520.00".equals(((TextView) a.findViewById(R.id.tv_balance)).getText().toString()));
        Activity list = start(ActivityNavigator::startBudgetList);
        ServerRule.await(() -> rows(list, R.id.tv_title).startsWith("top-up (alipay)|"));
        assertEquals("top-up (alipay)|notes for signing in|top-up|", rows(list, R.id.tv_title));
    }

    @Test
    public void withdrawalBeyondTheBalanceIsRefused() {
        Activity a = start(ActivityNavigator::startWithdrawal);
        type(a, R.id.et_number, "900");
        type(a, R.id.et_account, "13800000002");
        type(a, R.id.et_name, "Zhou Min");
        a.findViewById(R.id.tv_commit).performClick();
        ServerRule.await(() -> "balance not enough".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_number, "100");
        a.findViewById(R.id.tv_commit).performClick();
        ServerRule.await(() -> "400.00".equals(balance()));
        assertEquals("180.00", StubServer.store().find("users", "id", "2").getString("balance"));
    }

    @Test
    public void schoolNewsAreListed() {
        Activity a = start(app -> ActivityNavigator.startMineNews(app, 2));
        ServerRule.await(() -> !rows(a, R.id.tv_title).isEmpty());
        assertEquals("Spring concert on 20 April|New theory class|", rows(a, R.id.tv_title));
    }

    @Test
    public void aCollectedCourseIsListedAndUncollectedBySwipe() throws Exception {
        androidx.fragment.app.FragmentActivity a = (androidx.fragment.app.FragmentActivity) start(ActivityNavigator::startMyCourseList);
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ServerRule.await(() -> rows(a, R.id.tv_title).equals("Scales in Ten Minutes|"));
        Object fragment = a.getSupportFragmentManager().getFragments().get(1);
        Field f = fragment.getClass().getDeclaredField("menuItemListener");
        f.setAccessible(true);
        Class<?> controller = Class.forName("com.yanzhenjie.recyclerview.Controller");
        Object closer = Proxy.newProxyInstance(controller.getClassLoader(), new Class<?>[]{controller}, (p, m, args) -> false);
        Object bridge = SwipeMenuBridge.class.getConstructor(controller, int.class, int.class).newInstance(closer, -1, 0);
        ((OnItemMenuClickListener) f.get(fragment)).onItemClick((SwipeMenuBridge) bridge, 0);
        ServerRule.await(() -> StubServer.store().table("collects").isEmpty());
        ServerRule.await(() -> rows(a, R.id.tv_title).isEmpty());
    }

    @Test
    public void theLessonsAppointmentsAreListed() {
        StubServer.store().table("appointments").add(new com.alibaba.fastjson.JSONObject().fluentPut("appointment_id", "7")
                .fluentPut("user_id", "1").fluentPut("lesson_id", "1").fluentPut("order_id", "1").fluentPut("create_time", "2024-03-09"));
        Activity a = start(app -> ActivityNavigator.startCourseSubscribe(app, "1", "1"));
        android.widget.ListView lv = a.findViewById(R.id.lv_subscribe);
        ServerRule.await(() -> lv.getAdapter().getCount() == 1);
        assertEquals("预约 7  2024-03-09", lv.getAdapter().getItem(0));
    }
}
