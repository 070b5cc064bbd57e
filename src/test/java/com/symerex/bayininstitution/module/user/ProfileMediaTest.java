/*
 * Covers the profile's avatar and video features. These are picking and uploading a head image
 * from the account screen, the storage permission request, the avatar menu on the main screen, and
 * uploading, deleting and previewing an introduction video. Each test logs in as user 1 and checks
 * its results on screen and in the stub store's users row and uploaded files. Permissions are
 * granted through the application's shadow, and dialog fragments are looked up by tag after
 * executePendingTransactions so they exist at lookup time.
 */
package com.symerex.bayininstitution.module.user;

import static com.symerex.bayininstitution.module.user.AccountTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.ServerRule;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.views.video.MyVideoPlayerStandardImpl;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.main.view.activity.MainActivity;
import com.symerex.bayininstitution.module.user.view.activity.MyVideoActivity;
import com.symerex.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileMediaTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void login() {
        server.login("13800000001", "123456");
    }

    /**
     * Granted on the application, so every activity started afterwards has read and write storage
     * access.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Four bytes suffice because these tests only check that the file is picked and uploaded,
     * never its content as an image or video.
     */
    static File file(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return f;
    }

    /**
     * User 1's row in the stub store; some tests put fields on it before building a screen.
     */
    static JSONObject user() {
        return StubServer.store().find("users", "id", "1");
    }

    @Test
    public void aPickedHeadIsUploadedAndSavedFromTheAccountScreen() throws Exception {
        FragmentActivity a = (FragmentActivity) start(ActivityNavigator::startUserUpdate);
        a.findViewById(R.id.iv_head).performClick();
        // The click shows the dialog fragment through a transaction; executing it now lets
        // findFragmentByTag("head") find it.
        a.getSupportFragmentManager().executePendingTransactions();
        DialogFragment head = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("head");
        head.getView().findViewById(R.id.iv_head_sure).performClick();
        // Confirming before any image is chosen only shows a toast and keeps the dialog open.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        idle();

        grantStorage();
        // With storage granted, the head view opens the picker directly.
        head.getView().findViewById(R.id.tv_head).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(a).getNextStartedActivity().getAction());
        // The picker's result is handed to the dialog fragment itself, with request code 16 as it
        // stands.
        head.onActivityResult(16, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(a, "head.png"))));
        idle();
        head.getView().findViewById(R.id.iv_head_sure).performClick();
        // A successful upload dismisses the dialog, so getDialog() becomes null.
        ServerRule.await(() -> head.getDialog() == null);
        String avatar = user().getString("avatar_img");
        // The stored avatar path is the tail of one uploaded file key, and the session carries the
        // same path.
        assertTrue(StubServer.store().files.keySet().stream().anyMatch(k -> k.endsWith(avatar)));
        assertEquals(avatar, UserSession.getInstance().getAvatarImg());
    }

    @Test
    public void withoutStorageAccessTheHeadDialogAsksForItFirst() {
        FragmentActivity a = (FragmentActivity) start(ActivityNavigator::startUserUpdate);
        a.findViewById(R.id.iv_head).performClick();
        a.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("head")).getView().findViewById(R.id.iv_head).performClick();
        // Without storage access the dialog's own iv_head asks for permission, which Robolectric
        // records as a started activity with this action; nothing else is started after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(a).getNextStartedActivity().getAction());
        assertNull(shadowOf(a).getNextStartedActivity());
        // The request lists read access first.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theAvatarMenuAsksForTheCameraAndOpensTheAlbum() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_profile_avatar).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The first menu button requests permission with code 160 and closes the menu; idling then
        // runs any work the dismissal left queued.
        menu.findViewById(R.id.menuBtn1).performClick();
        assertEquals(160, shadowOf(main).getLastRequestedPermission().requestCode);
        assertTrue(!menu.isShowing());
        idle();

        // Once storage is granted, the second button opens a chooser whose inner intent asks for
        // any image type.
        grantStorage();
        main.findViewById(R.id.iv_profile_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menuBtn2).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void anUploadedIntroVideoIsSavedAndItsDeleteLeavesTheSkillVideo() throws Exception {
        // A skill video already on the user lets the test check later that deleting the
        // introduction leaves it in place.
        user().put("skill_video", "tmp/skill.mp4");
        grantStorage();
        MyVideoActivity a = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // The skill video's end view shows once the user is loaded, and the start view shows
        // because there is no introduction yet.
        ServerRule.await(() -> a.findViewById(R.id.rl_video_end_skill).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_video_start).getVisibility());

        a.findViewById(R.id.ll_video_start).performClick();
        // The screen starts its picker for a result; receiving intro.mp4 through it starts the
        // upload.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(a, "intro.mp4"))));
        ServerRule.await(() -> user().getString("show_video") != null);
        String video = user().getString("show_video");
        // The saved name ends in _introduction.mp4, and an uploaded file's key ends with that
        // name.
        assertTrue(video.endsWith("_introduction.mp4"));
        assertTrue(StubServer.store().files.keySet().stream().anyMatch(k -> k.endsWith(video)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_video_end).getVisibility());

        a.findViewById(R.id.iv_delete_introduction).performClick();
        // The delete click shows a confirm dialog fragment, which is looked up after the pending
        // transactions have run.
        a.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.tv_dialog_confirm).performClick();
        // After confirming, the start view returns and show_video is removed from the user while
        // skill_video keeps its value.
        ServerRule.await(() -> a.findViewById(R.id.ll_video_start).getVisibility() == View.VISIBLE);
        assertNull(user().getString("show_video"));
        assertEquals("tmp/skill.mp4", user().getString("skill_video"));
    }

    @Test
    public void aSavedVideoShowsItsFirstFrameFromTheServer() {
        user().put("show_video", "tmp/intro.mp4");
        Bitmap frame = Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888);
        // The frame is keyed by the full URL built from ServerUrls.imagePath and the stored path,
        // so it is used only if the screen asks for exactly that URL.
        ShadowMediaMetadataRetriever.addFrame(ServerUrls.imagePath + "tmp/intro.mp4", new java.util.HashMap<>(), 1, frame);
        MyVideoActivity a = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        ImageView thumb = ((MyVideoPlayerStandardImpl) a.findViewById(R.id.jz_video_introduction)).thumbImageView;
        // A width of 3 identifies the registered frame, telling it apart from any other drawable.
        ServerRule.await(() -> thumb.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() == 3);
    }
}
