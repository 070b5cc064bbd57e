/*
 * Robolectric tests follow a push message from the push intent service into a notification and a
 * dialog. They then go through the news screen for each message type to the order, reservation and
 * verification screens behind it, all against the stub server. signIn logs in and builds a host
 * activity before every test. push() stores a push record and returns its id, which the navigation
 * calls carry. next() checks the component of the last started Intent and builds that activity, so
 * each step must have started exactly the expected screen. The two verification tests also place a
 * prepared MediaPlayer in SoundUtils' private static player field by reflection.
 */
package com.symerex.bayininstitution.module.newsmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.message.GTTransmitMessage;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.SoundUtils;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.main.receiver.GeTuiIntentService;
import com.symerex.bayininstitution.module.index.view.activity.LoogagencyDetailsActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.LessonOrderDetailsActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.NewsOrderDetailsActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.NewsReservationActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.NewsSoldOutActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.NewsTeacherActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.OrderVerifyListActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.ReservationDetailsActivity;
import com.symerex.stubserver.StubServer;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Push messages, the news screens they open and the order screens behind them. */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Serves only as an activity to start screens from and to read started Intents off. It is
     * rebuilt for every test in signIn.
     */
    private Activity host;

    @Before
    public void signIn() {
        server.login("13800000001", "123456");
        host = Robolectric.buildActivity(NewsSoldOutActivity.class).setup().get();
    }

    /** A push message as the push backend stores it for the institution's owner. */
    private static String push(String user, String type, String about) {
        // Ids start at 100 and grow with the table's size. For example, with two pushes stored the
        // new id is 102, so each call within a test gets a fresh id.
        String id = String.valueOf(100 + StubServer.store().table("pushes").size());
        // user_id decides whose message this is: tests pass "1" for the signed-in owner and "2"
        // for another user. l_id is the record the message refers to.
        StubServer.store().table("pushes").add(JSONObject.parseObject("{\"s_id\":\"" + id + "\",\"user_id\":\"" + user
                + "\",\"p_pushtemplatetype_id\":\"" + type + "\",\"l_id\":\"" + about + "\",\"p_intro\":\"News\",\"is_read\":\"0\"}"));
        return id;
    }

    /** Starts the screen that the last started Intent of the given activity names. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the Intent, so a second call on the same activity
        // returns the following one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view and lets the main looper run, as the debounced click listeners expect. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs work that was posted from the click, which is when a
        // debounced listener acts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitText(Activity screen, int id, String text) {
        TextView view = screen.findViewById(id);
        ServerRule.await(() -> text.equals(view.getText().toString()));
    }

    @Test
    public void pushMessageShowsAndOpensTheScreenOfItsType() {
        String id = push("1", "7", "1");
        GTTransmitMessage message = new GTTransmitMessage();
        // The payload carries the same type and the stored push's id as pushsend_id, tying the
        // delivered message to the record made above.
        message.setPayload(("{\"pushtemplatetype_id\":\"7\",\"pushsend_id\":\"" + id + "\",\"intro\":\"New order\",\"content\":\"Piano for Beginners\"}").getBytes());
        GeTuiIntentService service = Robolectric.setupService(GeTuiIntentService.class);
        service.onReceiveMessageData(service, message);

        NotificationManager notifications = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's title is expected to come from the payload's intro field.
        assertEquals("New order", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView intro = dialog.findViewById(R.id.tv_title);
        assertEquals("New order", intro.getText().toString());
        ((View) intro.getParent()).performClick();

        // A type 7 message is expected to open the order-details news screen.
        Activity screen = next(host, NewsOrderDetailsActivity.class);
        awaitText(screen, R.id.tv_order_name, "Zhou Xiaoming");
        assertEquals("单课购买", ((TextView) screen.findViewById(R.id.tv_teacher)).getText().toString());
        // The price is shown with two decimals after the currency sign.
        assertEquals("¥1200.00", ((TextView) screen.findViewById(R.id.tv_order_price)).getText().toString());
    }

    @Test
    public void newOrderMessageLeadsToTheOrderAndItsVerifications() {
        ActivityNavigator.startNewsOrderDetails(host, "7", push("1", "7", "1"));
        Activity news = next(host, NewsOrderDetailsActivity.class);
        awaitText(news, R.id.tv_order_name, "Zhou Xiaoming");
        // tv_onclick leads on to the lesson order that the message is about.
        click(news, R.id.tv_onclick);

        Activity order = next(news, LessonOrderDetailsActivity.class);
        awaitText(order, R.id.tv_title, "Piano for Beginners");
        assertEquals(View.VISIBLE, order.findViewById(R.id.scollview).getVisibility());
        assertEquals("单课购买 x 10", ((TextView) order.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("1节", ((TextView) order.findViewById(R.id.tv_written_sel)).getText().toString());
        // The two lesson counters, 1 and 9, add up to the 10 in the order type line.
        assertEquals("9节", ((TextView) order.findViewById(R.id.tv_written_nor)).getText().toString());
        assertEquals("进行中", ((TextView) order.findViewById(R.id.tv_order_status)).getText().toString());
        click(order, R.id.ll_verify_list);

        next(order, OrderVerifyListActivity.class);
    }

    @Test
    public void reservationMessageLeadsToTheReservation() {
        // Appointment 9 belongs to user 2 at institution 1, and the type 6 push below points at it
        // through l_id "9".
        StubServer.store().table("appointments").add(JSONObject.parseObject("{\"appointment_id\":\"9\",\"user_id\":\"2\",\"lesson_id\":\"1\","
                + "\"teacher_id\":\"1\",\"time_id\":\"1\",\"order_id\":\"1\",\"institution_id\":\"1\",\"status\":\"1\"}"));
        ActivityNavigator.startNewsReservation(host, "6", push("1", "6", "9"));
        Activity news = next(host, NewsReservationActivity.class);
        awaitText(news, R.id.tv_teacher_name, "Chen Yu");
        assertEquals("Piano for Beginners", ((TextView) news.findViewById(R.id.tv_order_time)).getText().toString());
        click(news, R.id.tv_onclick);

        Activity details = next(news, ReservationDetailsActivity.class);
        awaitText(details, R.id.tv_teacher_name, "Chen Yu");
        assertEquals("Zhou Xiaoming", ((TextView) details.findViewById(R.id.tv_student_name)).getText().toString());
        assertEquals("单课购买 x 10", ((TextView) details.findViewById(R.id.tv_order_type)).getText().toString());
    }

    @Test
    public void cancelledReservationOpensNothing() {
        // With a cancel record for appointment 9 in the store, the news screen shows a cancelled
        // label and the tap that follows starts nothing.
        StubServer.store().table("appointment_cancels").add(JSONObject.parseObject("{\"appointment_id\":\"9\",\"lesson_id\":\"1\",\"order_id\":\"1\"}"));
        ActivityNavigator.startNewsReservation(host, "6", push("1", "6", "9"));
        Activity news = next(host, NewsReservationActivity.class);
        awaitText(news, R.id.tv_onclick, "课程预约已取消");
        click(news, R.id.tv_onclick);
        assertNull(shadowOf(news).getNextStartedActivity());
    }

    @Test
    public void soldOutMessageShowsTheLesson() {
        // A type 9 message is also opened through startNewsReservation and shows a lesson rather
        // than an appointment.
        ActivityNavigator.startNewsReservation(host, "9", push("1", "9", "1"));
        Activity news = next(host, NewsReservationActivity.class);
        awaitText(news, R.id.tv_order_name, "Piano for Beginners");
        assertEquals("¥120.00 元起", ((TextView) news.findViewById(R.id.tv_reservation_time)).getText().toString());
    }

    @Test
    public void teacherMessageShowsTheTeacher() {
        ActivityNavigator.startNewsTeacher(host, "3", push("1", "3", "1"));
        Activity news = next(host, NewsTeacherActivity.class);
        awaitText(news, R.id.tv_teacher_phone, "13900000011");
        assertEquals("Chen Yu", ((TextView) news.findViewById(R.id.tv_teacher_name)).getText().toString());
    }

    @Test
    public void anotherUsersMessageIsRefused() {
        // The push belongs to user "2" while the session is the other account, so the screen's
        // load is expected to fail with a toast.
        ActivityNavigator.startNewsTeacher(host, "3", push("2", "3", "1"));
        next(host, NewsTeacherActivity.class);
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aMessageThatDidNotLoadOpensNothingWhenTapped() {
        // Two screens are checked in turn, each after a failed load. ShadowToast.reset between
        // them makes the second await need a new toast.
        ActivityNavigator.startNewsOrderDetails(host, "7", push("2", "7", "1"));
        Activity order = next(host, NewsOrderDetailsActivity.class);
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        click(order, R.id.tv_onclick);
        assertNull(shadowOf(order).getNextStartedActivity());

        ShadowToast.reset();
        ActivityNavigator.startNewsReservation(host, "5", push("2", "5", "9"));
        Activity reservation = next(host, NewsReservationActivity.class);
        ServerRule.await(() -> ShadowToast.getTextOfLatestToast() != null);
        click(reservation, R.id.tv_onclick);
        assertNull(shadowOf(reservation).getNextStartedActivity());
    }

    /** A prepared player kept as the beep's player, as an earlier beep leaves it. */
    private static MediaPlayer storedBeep() throws Exception {
        // Registering media info for the "beep" source lets prepare() succeed under
        // ShadowMediaPlayer.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("beep"), new ShadowMediaPlayer.MediaInfo());
        MediaPlayer beep = new MediaPlayer();
        beep.setDataSource("beep");
        beep.prepare();
        // Ties the test to SoundUtils' private field name: renaming that field makes this throw
        // NoSuchFieldException.
        Field player = SoundUtils.class.getDeclaredField("player");
        player.setAccessible(true);
        // The field is static, so set takes null as its target.
        player.set(null, beep);
        return beep;
    }

    @Test
    public void verifyingACodeWhileTheRingerIsSilentReleasesTheEarlierBeep() throws Exception {
        // This provider answers for any source, so players the app creates from other sources can
        // also be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        MediaPlayer beep = storedBeep();
        // With one lesson left on order 1, this verification uses up the last one.
        StubServer.store().find("lesson_orders", "o_order_id", "1").fluentPut("times_left", 1);
        ActivityNavigator.startLoogagencyDetails(host, "20240001", "1");
        Activity verify = next(host, LoogagencyDetailsActivity.class);
        ((AudioManager) verify.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        awaitText(verify, R.id.tv_title, "Piano for Beginners");
        click(verify, R.id.tv_add_lesson);
        awaitText(verify, R.id.tv_add_lesson, "已核销");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beep).getState());
    }

    @Test
    public void verifyingACodeBeepsAndShowsInTheOrdersVerifications() throws Exception {
        // Closing the beep's raw descriptor needs --add-opens java.base/java.io under JDK 17, which the
        // test JVM lacks: a player made by an earlier beep is restarted instead.
        MediaPlayer beep = storedBeep();
        // The order object stays live in the store, so the status read below reflects what the
        // verification changed.
        JSONObject order = StubServer.store().find("lesson_orders", "o_order_id", "1").fluentPut("times_left", 1);
        ActivityNavigator.startLoogagencyDetails(host, "20240001", "1");
        Activity verify = next(host, LoogagencyDetailsActivity.class);
        awaitText(verify, R.id.tv_title, "Piano for Beginners");
        click(verify, R.id.tv_add_lesson);
        awaitText(verify, R.id.tv_add_lesson, "已核销");
        // Two verification rows for order 1 means the one that was stored plus the one just added.
        assertEquals(2, StubServer.store().where("verifications", "vl_order_id", "1").size());
        assertEquals("60", order.getString("o_order_status"));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The verification is expected to vibrate for 200 ms as well as play the beep.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        assertTrue(beep.isPlaying());

        ActivityNavigator.startOrderVerifyList(host, "1");
        Activity list = next(host, OrderVerifyListActivity.class);
        SwipeRecyclerView rows = (SwipeRecyclerView) ((RefreshRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        ServerRule.await(() -> ((BaseRecyclerAdapter<?>) rows.getOriginAdapter()).getData().size() == 2);
        // Posted adapter work runs first, then the list is measured and laid out at 480 × 800 by
        // hand, so RecyclerView has child rows to read.
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // Reads the second laid-out row, one of the two verifications that were awaited.
        assertEquals("核销码核销", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString().startsWith("核销时间：20"));
    }
}
