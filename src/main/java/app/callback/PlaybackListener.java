package app.callback;

/**
 * Playback Listener
 */
public interface PlaybackListener {

    /**
     * @param progress current time in millisecond
     */
    void onProgress(int progress);

    /**
     * preview started
     */
    void onStart();

    /**
     * called be stop state
     */
    void onStop();

    /**
     * called by pause state
     */
    void onPause();

    /**
     * called when has an error during preview.
     */
    void onError(Throwable t);

    /**
     * called when seeking
     */
    void onSeek(int time);

    /**
     * called when speed has changed
     */
    void onSpeedChanged(int speedIndex);

    /**
     * called when playback action resume.
     */
    void onResume();

    /**
     * called when mute changes
     */
    void onMuteChanged(boolean mute);

    /**
     * called when playback completion.
     */
    void onFinish();

    /**
     * set {@link PlaybackListener} to initial, like states
     */
    void onReset();

    /**
     * called when release
     */
    void onRelease();
}
