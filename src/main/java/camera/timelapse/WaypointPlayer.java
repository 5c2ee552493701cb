/*
 * Plays waypoints locally on a Handler. Each segment publishes the start point's AF and WT set
 * steps, then one range step for whichever axes change, and schedules run to move to the next
 * segment after that segment's time. A non-null handler is the running flag and also gates every
 * step post, so nothing more is published after stop. At least two waypoints are needed, since the
 * first segment reads indexes 0 and 1.
 */
package camera.timelapse;

import android.os.Handler;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

import app.muxer.Logger;

public class WaypointPlayer extends TimelapseState implements Runnable {
    public List<WayPoints> waypoints;
    public Handler handler;
    public TimelapseStep stepParams = new TimelapseStep();
    public int currentIndex;

    public WaypointPlayer(List<WayPoints> waypoints) {
        this.waypoints = waypoints;
    }

    @Override
    public boolean isRunning() {
        return handler != null;
    }

    @Override
    public void start() {
        // The Handler binds to the calling thread's Looper and must exist before applyNextSegment
        // runs, or postCurrentValue would drop the first steps.
        handler = new Handler();
        currentIndex = 0;
        setValue(TimelapseState.STATE_STEP_STARTED);
        applyNextSegment();
    }

    @Override
    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        // postValue, unlike the setValue calls elsewhere, may be called off the main thread.
        postValue(TimelapseState.STATE_STEP_STOPPED);
    }

    public final void applyNextSegment() {
        Logger.d("CameraHitchcock", "gradualChange: [current count] = " + currentIndex);
        WayPoints currentPoint = waypoints.get(currentIndex);
        WayPoints wayPoint = waypoints.get(currentIndex + 1);
        float afDelta = wayPoint.getAf() - currentPoint.getAf();
        float wtDelta = wayPoint.getWt() - currentPoint.getWt();

        if (currentPoint.getAf() != 0) {
            stepParams.setType(TimelapseStep.TYPE_AF_SET).setValue(currentPoint.getAf());
            postCurrentValue();
        }
        stepParams.setType(TimelapseStep.TYPE_WT_SET).setValue(currentPoint.getWt());
        postCurrentValue();
        Logger.d("CameraHitchcock", "gradualChange: [time] = " + wayPoint.getTime() * 1000 + "ms");
        // When both axes change, one BOTH_RANGE step is published; AF going from 1 to 2 with WT
        // staying at 3 yields only an AF_RANGE step from 1 to 2.
        if (afDelta != 0 && wtDelta != 0) {
            stepParams.setType(TimelapseStep.TYPE_BOTH_RANGE)
                    .setDuration(wayPoint.getTime() * 1000)
                    .setAfStart(currentPoint.getAf())
                    .setAfEnd(wayPoint.getAf())
                    .setWtStart(currentPoint.getWt())
                    .setWtEnd(wayPoint.getWt());
            postCurrentValue();
        } else if (afDelta != 0) {
            stepParams.setType(TimelapseStep.TYPE_AF_RANGE)
                    .setDuration(wayPoint.getTime() * 1000)
                    .setStartValue(currentPoint.getAf())
                    .setEndValue(wayPoint.getAf());
            postCurrentValue();
        } else if (wtDelta != 0) {
            stepParams.setType(TimelapseStep.TYPE_WT_RANGE)
                    .setDuration(wayPoint.getTime() * 1000)
                    .setStartValue(currentPoint.getWt())
                    .setEndValue(wayPoint.getWt());
            postCurrentValue();
        }
        if (handler != null) {
            handler.postDelayed(this, wayPoint.getTime() * 1000);
        }
    }

    public final void postCurrentValue() {
        if (handler != null) {
            final TimelapseStep step = stepParams;
            handler.post(() -> setValue(step));
            // A fresh instance follows each post, because the posted lambda runs later and must
            // not see fields changed for the next step.
            stepParams = new TimelapseStep();
        }
    }

    @Override
    public void run() {
        // With 4 waypoints, segments start at 0, 1 and 2; when currentIndex is 2, the check 2 < 2
        // fails and the player stops.
        if (currentIndex < waypoints.size() - 2) {
            currentIndex++;
            applyNextSegment();
        } else {
            stop();
        }
    }
}
