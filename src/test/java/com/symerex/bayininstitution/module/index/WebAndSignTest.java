/*
 * Checks the web screens, the index banners and the sign-in calendar dialog. Web pages are checked
 * through Robolectric's WebView shadow, which records the last loaded URL or data, the registered
 * JavaScript interface and the WebViewClient. js calls a bridge method by reflection, as a page's
 * script would. The bridge tests show that only pages from ServerUrls.frontHost get the interface
 * named "android" and keep their links in the view. The calendar test reads MaterialCalendarView's
 * decorators to see which days are marked signed.
 */
package com.symerex.bayininstitution.module.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.main.view.activity.MainActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.CurriculumDetailsActivity;
import com.symerex.bayininstitution.module.index.view.activity.InBuildingActivity;
import com.symerex.bayininstitution.module.index.view.activity.InstitutionManagerActivity;
import com.symerex.bayininstitution.module.index.view.activity.WebUrlActivity;
import com.symerex.bayininstitution.module.index.view.activity.WebUrlTitleActivity;
import com.symerex.bayininstitution.module.index.view.activity.WorkplaceDateilsActivity;
import com.symerex.bayininstitution.module.index.view.dialog.SignDayDecorator;
import com.symerex.bayininstitution.module.index.view.dialog.SignDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebAndSignTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Finds the object registered under "android" and invokes its named one-String method with an
     * empty argument. setAccessible lets reflection reach the method even if it or its class is
     * not public. A missing method throws NoSuchMethodException, failing the test.
     */
    private static String js(WebView web, String method) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        Method m = bridge.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        return (String) m.invoke(bridge, "");
    }

    @Test
    public void indexBannersOpenTheCourseAndTheFrontHostPage() {
        Screens.institution(server);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        android.view.View index = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Waits until the banner's first child, the page container, holds both pages; the banner
        // and its pages appear only after the index data loads and a frame is laid out.
        Screens.until(() -> index.findViewById(R.id.banner) != null
                && ((ViewGroup) ((ViewGroup) index.findViewById(R.id.banner)).getChildAt(0)).getChildCount() == 2);
        ViewGroup pages = (ViewGroup) ((ViewGroup) index.findViewById(R.id.banner)).getChildAt(0);

        // The first banner page opens the course details with id "1"; the second opens a web page
        // on the front host.
        pages.getChildAt(0).performClick();
        assertEquals("1", Screens.next(main, CurriculumDetailsActivity.class).getIntent().getStringExtra("id"));
        pages.getChildAt(1).performClick();
        WebUrlActivity page = Screens.next(main, WebUrlActivity.class);
        // The WebView is read as the first child of web_container.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_container)).getChildAt(0);
        assertEquals(ServerUrls.frontHost + "openday.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void addLessonPageGetsTheInstitutionThroughTheBridge() throws Exception {
        Screens.institution(server);
        AppCompatActivity host = Screens.host();
        ActivityNavigator.startInstitutionManager(host);
        InstitutionManagerActivity manager = Screens.next(host, InstitutionManagerActivity.class);
        manager.findViewById(R.id.rl_add_lesson).performClick();
        WebUrlActivity page = Screens.next(manager, WebUrlActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.web_container)).getChildAt(0);
        assertEquals(ServerUrls.frontHost + "institution/lesson.html", shadowOf(web).getLastLoadedUrl());
        // The front host is served on the local machine over plain HTTP, so the page loads from
        // the test's own server.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:"));
        // The bridge hands the page the institution's id and the signed-in user's login info, both
        // read here through js.
        assertEquals("1", JSONObject.parseObject(js(web, "globalLessionData")).getString("orgId"));
        assertEquals("13800000001", JSONObject.parseObject(js(web, "globalLoginInfo")).getString("telephone"));
    }

    @Test
    public void onlyTheFrontHostsPagesGetTheBridge() {
        AppCompatActivity host = Screens.host();
        // A front-host page gets the bridge. Its client returns false for another front-host page,
        // so that page loads in the same WebView.
        ActivityNavigator.startWebUrl(host, ServerUrls.frontHost + "institution/auth.html");
        WebUrlActivity own = Screens.next(host, WebUrlActivity.class);
        WebView web = (WebView) ((ViewGroup) own.findViewById(R.id.web_container)).getChildAt(0);
        assertNotNull(shadowOf(web).getJavascriptInterface("android"));
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, ServerUrls.frontHost + "institution/home.html"));
        // An outside link returns true and is handed to a new activity whose data is that link, so
        // it leaves this screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.org/story"));
        assertEquals("https://news.example.org/story", shadowOf(own).getNextStartedActivity().getDataString());

        // A screen opened on an outside page gets no bridge, and its client loads further links in
        // place.
        ActivityNavigator.startWebUrl(host, "https://news.example.org/story");
        WebUrlActivity other = Screens.next(host, WebUrlActivity.class);
        WebView otherWeb = (WebView) ((ViewGroup) other.findViewById(R.id.web_container)).getChildAt(0);
        assertNull(shadowOf(otherWeb).getJavascriptInterface("android"));
        assertFalse(shadowOf(otherWeb).getWebViewClient().shouldOverrideUrlLoading(otherWeb, "https://news.example.org/next"));
    }

    @Test
    public void bannerTextShowsUnderItsTitle() {
        AppCompatActivity host = Screens.host();
        // The title and the HTML body travel as extras; the body is loaded with
        // loadDataWithBaseURL, whose recorded data must contain it.
        ActivityNavigator.startWebUrlTitle(host, "Open day", "<p>Come and play</p>");
        WebUrlTitleActivity page = Screens.next(host, WebUrlTitleActivity.class);
        assertEquals("Open day", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<p>Come and play</p>"));
    }

    @Test
    public void workplacePostLoadsFromTheServer() {
        AppCompatActivity host = Screens.host();
        // The post's names are passed in, but the view count and the body come from the stub
        // server, so the test waits for tv_visible to fill.
        ActivityNavigator.startWorkplaceDetails(host, "Harbour Music School", "Piano teachers wanted", "1");
        WorkplaceDateilsActivity page = Screens.next(host, WorkplaceDateilsActivity.class);
        TextView views = page.findViewById(R.id.tv_visible);
        ServerRule.await(() -> views.getText().length() > 0);
        assertEquals("阅读 18", views.getText().toString());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("hiring piano teachers"));
    }

    @Test
    public void inBuildingShowsItsTitle() {
        // Built with no Intent, so the screen needs no extras to set its title.
        InBuildingActivity page = Robolectric.buildActivity(InBuildingActivity.class).setup().get();
        assertEquals("敬请期待", ((TextView) page.findViewById(R.id.title)).getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signCalendarMarksTheMonthsSignedDays() throws Exception {
        server.login("13800000001", "123456");
        AppCompatActivity host = Screens.host();
        // The dialog is shown on a bare host, and later(0) commits it so its view exists.
        SignDialog dialog = new SignDialog();
        dialog.show(host.getSupportFragmentManager(), "");
        Screens.later(0);
        MaterialCalendarView calendar = dialog.getView().findViewById(R.id.calendarView);
        // dayViewDecorators is private, so reflection reads the calendar's list object itself, and
        // the await relies on that same list filling as the signed days arrive.
        Field f = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        f.setAccessible(true);
        List<SignDayDecorator> marks = (List<SignDayDecorator>) f.get(calendar);
        ServerRule.await(() -> marks.size() > 0);
        // Today must be among the marked days and a day in the previous year must not be, so
        // marking is decided per day rather than for every date.
        assertTrue(marks.stream().anyMatch(m -> m.shouldDecorate(CalendarDay.today())));
        CalendarDay unsigned = CalendarDay.from(java.time.LocalDate.now().getYear() - 1, 0, 1);
        assertTrue(marks.stream().noneMatch(m -> m.shouldDecorate(unsigned)));
    }
}
