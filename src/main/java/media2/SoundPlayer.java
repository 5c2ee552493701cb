/*
 * Plays three short UI sounds (photo shutter, video start, video stop) through a one-stream
 * SoundPool. Loading and playback both run on one dedicated handler thread, so the load calls run
 * before any play request posted after construction. release frees the pool and quits the thread,
 * and playSound must not be called after that because handler is then null.
 */
package media2;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;

import com.dorratec.android.R;
import com.dorratec.android.LogUtils;

public class SoundPlayer {
    public static final int PHOTO = 0;
    public static final int VIDEO_START = 1;
    public static final int VIDEO_STOP = 2;
    public SoundPool soundPool;
    public int photoSoundId;
    public int videoStartSoundId;
    public int videoStopSoundId;
    public Handler handler;

    public SoundPlayer(Context context) {
        init(context);
    }

    public final void init(Context context) {
        // With one stream, at most one of these sounds plays at a time.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build())
                .build();
        HandlerThread thread = new HandlerThread("SoundThread");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(() -> {
            photoSoundId = soundPool.load(context, R.raw.shutter_click, 1);
            videoStartSoundId = soundPool.load(context, R.raw.video_start, 1);
            videoStopSoundId = soundPool.load(context, R.raw.video_stop, 1);
            LogUtils.appendAndLog(new StringBuilder("load mPhoto=").append(photoSoundId).append(",mVideoStart=").append(videoStartSoundId)
                    .append(",mVideoEnd="), videoStopSoundId);
        });
    }

    /**
     * soundName must be PHOTO, VIDEO_START or VIDEO_STOP; any other value is logged and then
     * ignored.
     */
    public void playSound(int soundName) {
        DebugLog.log("play soundName=", soundName);
        handler.post(() -> {
            switch (soundName) {
                case PHOTO:
                    playSoundId(photoSoundId);
                    break;
                case VIDEO_START:
                    playSoundId(videoStartSoundId);
                    break;
                case VIDEO_STOP:
                    playSoundId(videoStopSoundId);
                    break;
            }
        });
    }

    public final void playSoundId(int soundId) {
        SoundPool pool = soundPool;
        if (pool != null) {
            // Plays at 20% volume on both channels, with priority 0, no loop and normal rate; the
            // local copy keeps a concurrent release from nulling the field between the check and
            // the call.
            pool.play(soundId, 0.2f, 0.2f, 0, 0, 1f);
        }
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (handler != null) {
            // Pending sound requests are dropped first, and then quitSafely ends the sound thread.
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
            handler = null;
        }
    }
}
