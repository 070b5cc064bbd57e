package com.symerex.bayininstitution.module.order;

import static com.symerex.bayininstitution.ServerRule.await;
import static com.symerex.bayininstitution.module.shop.ShopTest.host;
import static com.symerex.bayininstitution.module.shop.ShopTest.next;
import static com.symerex.bayininstitution.module.shop.ShopTest.shows;
import static com.symerex.bayininstitution.module.shop.ShopTest.shownList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.module.shop.model.OrderListModel;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void orderListShowsStatusLogisticsAndConfirmsReceipt() {
        server.login("13800000001", "123456");
        Activity host = host();
        ActivityNavigator.startShopList(host, null);
        FragmentActivity shop = (FragmentActivity) next(host);
        ViewPager pager = shop.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        await(() -> page(pager) != null && page(pager).findViewById(R.id.view_pager) != null);
        ViewPager orders = page(pager).findViewById(R.id.view_pager);
        await(() -> shownList(orders).size() == 1);
        assertEquals("S1", ((OrderListModel.Order) shownList(orders).get(0)).increment_id);
        View row = ((RefreshRecyclerView) page(orders).findViewById(R.id.recyclerView)).getRecyclerView().getChildAt(0);
        await(() -> shows(row, "待收货"));

        row.findViewById(R.id.tv_logistics).performClick();
        await(() -> shop.getSupportFragmentManager().findFragmentByTag("logistics") != null);
        View dialog = ((DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("logistics")).getView();
        await(() -> shows(dialog, "City Express") && shows(dialog, "Arrived in the city"));

        row.findViewById(R.id.tv_confirm).performClick();
        await(() -> "completed".equals(StubServer.store().find("orders", "increment_id", "S1").getString("order_status")));
    }

    static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }
}
