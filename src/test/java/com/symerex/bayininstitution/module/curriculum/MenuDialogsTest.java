/*
 * Tests the menu dialogs of several screens, each opened by tapping a view and read through
 * ShadowDialog or the fragment manager. The map test taps the first menu button twice: once with
 * no map app installed and once after the package is registered with the shadow package manager.
 * The institution test checks the intent for the web editor. The refund test checks that choosing
 * a second reason clears the first, and that the reason sent is the second one.
 */
package com.symerex.bayininstitution.module.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.module.curriculum.view.activity.ApplyRetreatActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.CurriculumDetailsActivity;
import com.symerex.bayininstitution.module.index.view.activity.WebUrlActivity;
import com.symerex.bayininstitution.module.school.Screens;
import com.symerex.bayininstitution.module.school.view.activity.DetailSchoolActivity;
import com.symerex.bayininstitution.module.user.model.MonryListModel;
import com.symerex.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void mapMenuOpensTheInstalledMapAppOrSaysItIsMissing() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startCurriculumDetails(host, "1");
        CurriculumDetailsActivity course = Screens.next(host, CurriculumDetailsActivity.class);
        ServerRule.await(() -> course.findViewById(R.id.tv_address) != null);
        // Tapping the address opens a menu dialog whose first button hands the location to a map
        // app.
        course.findViewById(R.id.tv_address).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.menuBtn1).performClick();
        // With the map app's package absent, only a toast is shown.
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Registering a PackageInfo under that package name is enough for the app's installed
        // check to pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        // The first dialog has already acted, so the address is tapped again to get a new menu.
        course.findViewById(R.id.tv_address).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuBtn1).performClick();
        // The intent is addressed to the map package, and its data URI holds the seed school's
        // coordinates and name.
        Intent map = shadowOf(course).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        assertTrue(map.getDataString().contains("latlng:31.23,121.47|name:Harbour Music School"));
    }

    @Test
    public void institutionMenuOpensTheDetailEditor() {
        FragmentActivity host = Screens.host();
        ActivityNavigator.startSchoolDetail(host, "1");
        DetailSchoolActivity school = Screens.next(host, DetailSchoolActivity.class);
        school.findViewById(R.id.rl_edit_school).performClick();
        // The second button of the edit menu opens the web page screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.menuBtn2).performClick();
        Intent page = Screens.sent(school, WebUrlActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("institution/home.html"));
        // The json extra is parsed, and its "from" field must say that the page was opened from
        // the detail screen.
        assertEquals("detail", JSONObject.parseObject(page.getStringExtra("json")).getString("from"));
    }

    @Test
    public void aSecondReasonReplacesTheFirst() {
        server.login("13800000002", "654321");
        FragmentActivity host = Screens.host();
        ActivityNavigator.startApplyRetreat(host, "1", "退课");
        ApplyRetreatActivity retreat = Screens.next(host, ApplyRetreatActivity.class);
        GridView grid = retreat.findViewById(R.id.gridView);
        // Two taps in a row on different reasons.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_text).performClick();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_text).performClick();
        // The reasons are single choice, so the second tap clears the first reason's flag.
        assertFalse(((MonryListModel) grid.getAdapter().getItem(0)).isClick);
        retreat.findViewById(R.id.tv_menu).performClick();
        // The drop dialog is added under this tag only after the server's answer arrives.
        ServerRule.await(() -> retreat.getSupportFragmentManager().findFragmentByTag("tuike") != null);
        ((androidx.fragment.app.DialogFragment) retreat.getSupportFragmentManager().findFragmentByTag("tuike"))
                .requireView().findViewById(R.id.tv_confirm).performClick();
        JSONObject order = StubServer.store().find("lesson_orders", "o_order_id", "1");
        ServerRule.await(() -> "1".equals(order.getString("o_refundstatus")));
        // The stored reason is the second one's text.
        assertEquals("不想学了", order.getString("refund_reason"));
    }
}
