package com.dorratec.zyplayer;

/**
 * A player as the app's screens see it: the position and state they read, and the callbacks
 * they take (what/extra codes as in android.media.MediaPlayer, e.g. info 3 = first frame shown).
 */
public interface VideoPlayer {

    void start();

    void pause();

    boolean isPlaying();

    void seekTo(int positionMs);

    /** The length in ms, 0 before the source is prepared. */
    int getDuration();

    /** The position in ms, 0 before the source is prepared. */
    int getCurrentPosition();

    interface OnPreparedListener {
        void onPrepared(VideoPlayer player);
    }

    interface OnInfoListener {
        boolean onInfo(VideoPlayer player, int what, int extra);
    }

    interface OnErrorListener {
        boolean onError(VideoPlayer player, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(VideoPlayer player);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(VideoPlayer player);
    }

    interface OnPlayWhenReadyListener {
        void onPlayWhenReadyChanged(boolean playWhenReady);
    }
}
