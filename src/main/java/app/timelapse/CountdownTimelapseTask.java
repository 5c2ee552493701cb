/*
 * Runs a plain CountDownTimer over totalTime, ticking every interval, and reports status through
 * its base class: 1 on start, and 2 when stopped or when the timer finishes. It emits no keyframe
 * values, and onTick does nothing.
 */
package app.timelapse;

import android.os.CountDownTimer;

public class CountdownTimelapseTask extends LiveDataBase {
    public long totalTime;
    public long interval;

    public CountDownTimer timer;

    public CountdownTimelapseTask(long totalTime, long interval) {
        this.totalTime = totalTime;
        this.interval = interval;
    }

    @Override
    public void start() {
        // Cancelling first means a repeated start restarts the countdown instead of leaving an
        // older timer running alongside the new one.
        cancelTimer();

        timer = new CountDownTimer(totalTime, interval) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Finishing goes through stop, so the timer reference is cleared, isRunning turns
                // false and status 2 is posted.
                CountdownTimelapseTask.this.stop();
            }
        }.start();

        setStatus(1);
    }

    @Override
    public void stop() {
        cancelTimer();

        postStatus(2);
    }

    public final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean isRunning() {
        return timer != null;
    }
}
