/*
 * Fluent setup contract for a player on top of CodecSetup: source overloads, playback window
 * bounds, seeking, looping and speed. Each method returns T so that calls chain.
 */
package app.media4;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import recorder.listener.RecorderListener;

import recorder.codec.CodecSetup;

public interface MediaPlayer2<T extends MediaPlayer2<T, X>, X extends RecorderListener> extends CodecSetup<T, X> {

    T setEndUs(long endUs);

    /**
     * The argument is the seek target; AbstractMediaPlayer checks it against startUs and endUs.
     */
    T seekTo(long endUs);

    T setStartUs(long startUs);

    T setLooping(boolean looping);

    T setSource(String path);

    T setSpeed(final double playbackSpeed);

    T setSource(AssetFileDescriptor afd);

    T setSource(Uri uri);
}
