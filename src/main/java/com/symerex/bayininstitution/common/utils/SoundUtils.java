/*
 * Plays a bundled beep and can also vibrate. One MediaPlayer is kept in a static field across
 * calls, so repeated beeps in normal ringer mode just restart it. soundOn is recomputed from the
 * ringer mode on every call. In silent or vibrate mode the player is released, rebuilt and
 * prepared but not started.
 */
package com.symerex.bayininstitution.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.symerex.bayininstitution.R;

import java.io.IOException;

public class SoundUtils {
    private static Vibrator vibrator;
    private static boolean soundOn;
    private static MediaPlayer player;

    /**
     * Plays the beep when the ringer mode is normal: the stored player is restarted, or a new one
     * is prepared and started.
     */
    public static void playBeep(Activity activity, boolean applyVibrate) {
        // Only RINGER_MODE_NORMAL leaves soundOn true; silent and vibrate modes both clear it.
        soundOn = true;
        AudioManager as = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (as.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            soundOn = false;
        }

        if (soundOn && player != null) {
            player.start();
        } else {
            // Volume keys then adjust the music stream, the same stream the player uses.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            if (player != null) player.release();
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Rewinding on completion makes the next start() in the reuse path play from the
            // beginning.
            player.setOnCompletionListener(mediaPlayer -> mediaPlayer.seekTo(0));

            AssetFileDescriptor fd = activity.getResources().openRawResourceFd(R.raw.beep);

            try {
                // A raw resource sits inside the package file, so its start offset and length are
                // needed to read just the beep; the descriptor is closed once the source is set.
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
                player.setVolume(0.5f, 0.5f);
                // prepare() runs synchronously and blocks the calling thread until the sound is
                // ready.
                player.prepare();
                if (soundOn) player.start();
            } catch (IOException e) {
                // Released and cleared so the next call builds and prepares a new player.
                player.release();
                player = null;
            }
        }

        if (applyVibrate) {
            vibrate(activity, 200);
        }
    }

    /**
     * Fetches the Vibrator service on each call and stores it in the static field before
     * vibrating.
     */
    public static void vibrate(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
