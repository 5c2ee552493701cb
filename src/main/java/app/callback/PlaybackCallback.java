/*
 * Redeclares every PlaybackListener event without adding members, so any implementation also works
 * wherever a PlaybackListener is expected; PlaybackNotifier's helpers take this type.
 */
package app.callback;

public interface PlaybackCallback extends PlaybackListener {

    /**
     * {@inheritDoc}
     *
     * @param progress current time in millisecond
     */
    @Override
    void onProgress(int progress);

    /**
     * {@inheritDoc}
     */
    @Override
    void onStart();

    /**
     * {@inheritDoc}
     */
    @Override
    void onStop();

    /**
     * {@inheritDoc}
     */
    @Override
    void onPause();

    /**
     * {@inheritDoc}
     */
    @Override
    void onError(Throwable t);

    /**
     * {@inheritDoc}
     */
    @Override
    void onSeek(int time);

    /**
     * {@inheritDoc}
     */
    @Override
    void onSpeedChanged(int speedIndex);

    /**
     * {@inheritDoc}
     */
    @Override
    void onResume();

    /**
     * Mute, finish, reset and release keep the parent's contracts unchanged.
     */
    @Override
    void onMuteChanged(boolean mute);

    @Override
    void onFinish();

    @Override
    void onReset();

    @Override
    void onRelease();
}
