/*
 * Exercises the main screen's "mine" page through ServerRule. The tests cover how the page shows a
 * logged-out user and then the server's user once a LoginMsgEvent arrives. They also follow a
 * picked and cropped avatar to the server and the session, and check where the school row leads
 * when the server cannot be reached. Each test builds MainActivity fresh and waits with
 * ServerRule.await for asynchronous loads before asserting.
 */
package com.symerex.bayininstitution.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.main.view.activity.MainActivity;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;
import com.symerex.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void minePageIndexAndSchoolTabShowLoggedOutThenTheServersUserAfterLogin() {
        // Built before any login, so the page starts in its logged-out state with an empty
        // tv_auth_num.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_no_log).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_name).getVisibility());
        TextView authNum = main.findViewById(R.id.tv_auth_num);
        assertEquals("", authNum.getText().toString());

        server.login("13800000001", "123456");
        // The page learns of the login through LoginMsgEvent and then loads from the server; the
        // name, the notices and the auth count each arrive asynchronously, hence the separate
        // awaits.
        EventBus.getDefault().post(new LoginMsgEvent());
        TextView name = main.findViewById(R.id.tv_name);
        ServerRule.await(() -> "Lin Wei".contentEquals(name.getText()));
        assertEquals(View.GONE, main.findViewById(R.id.tv_no_log).getVisibility());
        ServerRule.await(() -> ServerRule.screenText(main).contains("Zhou Xiaoming bought Piano for Beginners."));
        ServerRule.await(() -> "35".contentEquals(authNum.getText()));
    }

    @Test
    public void avatarPickedAndCroppedIsUploadedAndSavedOnTheServer() throws Exception {
        server.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File picked = picture(new File(main.getCacheDir(), "picked.png"));

        // Fragment 2 receives the album result as if the picker had returned picked.png, with
        // request code 161 as it stands.
        main.getSupportFragmentManager().getFragments().get(2)
                .onActivityResult(161, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The page answers by starting the crop activity; its output URI is read from that intent
        // and filled with a picture, since no crop actually runs.
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        picture(new File(((Uri) crop.getParcelableExtra("com.yalantis.ucrop.OutputUri")).getPath()));
        // Delivering the crop result starts the upload, and the success toast marks its end.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());

        ServerRule.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = StubServer.store().table("users").get(0).getString("avatar_img");
        // The stored avatar path and the uploaded file's key share their final file name, so only
        // the part of the key after the last '/' is compared.
        assertTrue(StubServer.store().files.keySet().stream().anyMatch(key -> avatar.endsWith(key.substring(key.lastIndexOf('/') + 1))));
        assertEquals(avatar, UserSession.getInstance().getAvatarImg());
    }

    /**
     * Writes a 64 by 64 single-colour PNG into file and returns that same file, so it can be used
     * inline.
     */
    private static File picture(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF009F8A);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theSchoolRowOpensTheUsersSchoolWhenItsInfoCannotBeFetched() {
        server.login("13800000001", "123456");
        // With the server stopped, every request the page makes fails, including those sent while
        // the screen is being built.
        StubServer.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every activity the screen started while loading, so the next intent read is the
        // one the click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.ll_school).performClick();
        Intent school = shadowOf(main).getNextStartedActivity();
        assertEquals("com.symerex.bayininstitution.module.school.view.activity.DetailSchoolActivity", school.getComponent().getClassName());
        // Although the school's info could not be fetched, the row still opens the detail screen
        // with id 1.
        assertEquals("1", school.getStringExtra("id"));
    }
}
