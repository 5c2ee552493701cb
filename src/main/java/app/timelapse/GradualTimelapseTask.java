/*
 * Steps through a waypoint list with an Android Handler, one segment between two consecutive
 * points at a time. For each segment it sends the start point's AF (only if non-zero) and WT as
 * single values, then one range keyframe for whatever changes. It then posts itself to run again
 * after the next point's time. run advances the index until the last segment is done, then stop
 * posts 4. Every emission is posted through the handler, so nothing more is sent once stop has
 * cleared it.
 */
package app.timelapse;

import android.os.Handler;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

import app.util.Logger;

public class GradualTimelapseTask extends LiveDataBase implements Runnable {
    public Handler handler;

    public KeyFrameParams params = new KeyFrameParams();

    public List<WayPoints> wayPoints;

    public int index;

    public GradualTimelapseTask(List<WayPoints> wayPoints) {
        this.wayPoints = wayPoints;
    }

    @Override
    public void start() {
        // The no-argument Handler binds to the calling thread's Looper, so start must run on a
        // thread that has one; gradualChange and every emission then run on that thread.
        handler = new Handler();
        setValue(3);
        gradualChange();
    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        postValue(4);
    }

    public final void gradualChange() {
        Logger.debug("CameraHitchcock", "gradualChange: [current count] = " + index);

        // Reads position index + 1, so the list must hold at least two waypoints or this throws.
        WayPoints currentPoint = wayPoints.get(index);
        WayPoints nextPoint = wayPoints.get(index + 1);

        float afDiff = nextPoint.getAf() - currentPoint.getAf();
        float wtDiff = nextPoint.getWt() - currentPoint.getWt();

        // AF 不为 0 时才设置
        if (currentPoint.getAf() != 0) {
            params.setType(KeyFrameParams.TYPE_AF).setValue(currentPoint.getAf());
            scheduleUpdate();
        }

        params.setType(KeyFrameParams.TYPE_WT).setValue(currentPoint.getWt());
        scheduleUpdate();

        Logger.debug("CameraHitchcock", "gradualChange: [time] = " + (nextPoint.getTime() * 1000) + "ms");

        // When both values change, one TYPE_BOTH keyframe carries both ranges; when only one
        // changes, a single-range type is sent; when neither changes, no range follows the two
        // hold values above.
        if (afDiff != 0 && wtDiff != 0) {
            params.setType(KeyFrameParams.TYPE_BOTH)
                    .setDuration(nextPoint.getTime() * 1000)
                    .setAfStart(currentPoint.getAf())
                    .setAfEnd(nextPoint.getAf())
                    .setWtStart(currentPoint.getWt())
                    .setWtEnd(nextPoint.getWt());
            scheduleUpdate();
        } else if (afDiff != 0) {
            params.setType(KeyFrameParams.TYPE_AF_RANGE)
                    .setDuration(nextPoint.getTime() * 1000)
                    .setStartValue(currentPoint.getAf())
                    .setEndValue(nextPoint.getAf());
            scheduleUpdate();
        } else if (wtDiff != 0) {
            params.setType(KeyFrameParams.TYPE_WT_RANGE)
                    .setDuration(nextPoint.getTime() * 1000)
                    .setStartValue(currentPoint.getWt())
                    .setEndValue(nextPoint.getWt());
            scheduleUpdate();
        }

        if (handler != null) {
            // Point times are seconds here: a next point with time 5 runs the following segment
            // 5000 ms later.
            handler.postDelayed(this, nextPoint.getTime() * 1000);
        }
    }

    public final void scheduleUpdate() {
        if (handler != null) {
            // Handing off the current object and starting a fresh one fixes each posted lambda's
            // values; reusing one instance would let later setType calls overwrite it before the
            // post runs.
            final KeyFrameParams snapshot = params;
            params = new KeyFrameParams();
            handler.post(() -> setValue(snapshot));
        }
    }

    @Override
    public void run() {
        // With 3 waypoints: index 0 covers 0→1; run finds 0 < 1 and moves to 1, covering 1→2; the
        // next run finds 1 < 1 false and stops.
        if (index < wayPoints.size() - 2) {
            index++;
            gradualChange();
        } else {
            stop();
        }
    }

    @Override
    public boolean isRunning() {
        return handler != null;
    }
}
