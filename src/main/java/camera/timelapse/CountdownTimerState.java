/*
 * Timelapse phase that waits totalTime milliseconds, ticking every interval. It publishes
 * STATE_STARTING when started and STATE_STARTED when the wait ends or is stopped. A non-null timer
 * serves as the running flag, so cancelTimer both cancels the platform timer and clears the field.
 */
package camera.timelapse;

import android.os.CountDownTimer;

/**
 * Count down timer.
 *
 * <pre>
 *     count       : state: 1/2
 * </pre>
 */
public class CountdownTimerState extends TimelapseState {
    public long totalTime;
    public long interval;
    public CountDownTimer timer;

    public CountdownTimerState(long totalTime, long interval) {
        this.totalTime = totalTime;
        this.interval = interval;
    }

    @Override
    public boolean isRunning() {
        return timer != null;
    }

    @Override
    public void start() {
        // Cancels any earlier timer first, so a restart never leaves two countdowns alive.
        cancelTimer();
        this.timer = new CountDownTimer(totalTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
        setStartState(TimelapseState.STATE_STARTING);
    }

    @Override
    public void stop() {
        cancelTimer();
        setStopState(TimelapseState.STATE_STARTED);
    }

    public final void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }
}
