/*
 * Each helper takes the listener first, followed by that callback's own parameters. It ignores all
 * of them, so a call changes no state.
 */
package media.events;

import android.media.MediaFormat;

import androidx.annotation.NonNull;

/**
 * Default no-op bodies for the {@link MediaListener} callbacks.
 */
public final class MediaEvents {

    public static void notifyFormatChanged(MediaListener listener, @NonNull MediaFormat mediaFormat) {
    }

    public static void notifyStart(MediaListener listener) {
    }


    public static void notifyStop(MediaListener listener) {
    }

    public static void notifyBuffer(MediaListener listener, long timestamp, int type) {
    }
}
