/*
 * Drives the device along the waypoints over totalTime and emits keyframe values as the device
 * reports progress. startMove converts the waypoints to a speed list and hands it with the
 * duration to the DeviceSession singleton. It then listens: each onUpdated handles the next
 * waypoint, sending its AF and WT as hold values plus ranges toward the next point, timed by that
 * segment's share of totalTime. Connection, disconnection, low battery and error callbacks set
 * running and status, so running follows the device rather than start and stop.
 */
package app.timelapse;

import com.dorratec.device.MoveParams;
import com.dorratec.device.DeviceManager.DeviceSession;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

import app.callback.StabilizerStatusListener;
import device.connection.AttitudePoint;

public class TimelapseMoveTask extends LiveDataBase {
    public List<WayPoints> wayPoints;
    public List<AttitudePoint> speedList;
    public long totalTime;
    public KeyFrameParams params;
    public boolean running;
    /**
     * Next waypoint to handle; startMove resets it to 0 and each device update advances it by one.
     */
    private int index = 0;

    public TimelapseMoveTask(List<WayPoints> wayPoints, long totalTime) {
        this.wayPoints = wayPoints;
        this.totalTime = totalTime;
        this.params = new KeyFrameParams();
        this.speedList = CameraUtils.toLocationList(wayPoints);
    }

    @Override
    public void stop() {
        // Only asks the device to stop; running and status change later, when the listener reports
        // the disconnection.
        DeviceSession.getInstance().stopMoving();
    }

    @Override
    public void start() {
        startMove();
    }

    public final void gradualChange(float currentPointAf, float nextPointAf, float currentPointWt, float nextPointWt,
            long deltaTime) {
        float wt_diff = nextPointWt - currentPointWt;
        float af_diff = nextPointAf - currentPointAf;

        // When neither value changes, no range is sent, leaving only the hold values the caller
        // already emitted.
        if (af_diff == 0 && wt_diff == 0) {
            return;
        }

        if (af_diff != 0) {
            // One params instance is changed and re-sent for every emission, so a consumer must
            // read it on arrival. Unlike the gradual task, AF and WT ranges go out as two separate
            // emissions rather than one TYPE_BOTH.
            params.setType(KeyFrameParams.TYPE_AF_RANGE)
                    .setStartValue(currentPointAf)
                    .setEndValue(nextPointAf)
                    .setDuration(deltaTime);
            setValue(params);
        }

        if (wt_diff != 0) {
            params.setType(KeyFrameParams.TYPE_WT_RANGE)
                    .setStartValue(currentPointWt)
                    .setEndValue(nextPointWt)
                    .setDuration(deltaTime);
            setValue(params);
        }
    }

    public Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            // Updates that arrive after the last waypoint do nothing.
            if (index >= wayPoints.size()) {
                return;
            }

            float af = wayPoints.get(index).getAf();
            float wt = wayPoints.get(index).getWt();

            if (af != 0) {
                params.setType(KeyFrameParams.TYPE_AF)
                        .setValue(af);
                setValue(params);
            }

            params.setType(KeyFrameParams.TYPE_WT)
                    .setValue(wt);
            setValue(params);

            if (index < wayPoints.size() - 1) {
                List<Integer> percentList = CameraUtils.computeSegmentRatios(speedList);
                // Multiplying before dividing keeps precision: totalTime 10000 with a 30 percent
                // share gives 10000 × 30 / 100 = 3000, while dividing 30 / 100 first would give 0.
                long time = totalTime * (long) percentList.get(index) / 100;
                float nextAf = wayPoints.get(index + 1).getAf();
                float nextWt = wayPoints.get(index + 1).getWt();
                gradualChange(af, nextAf, wt, nextWt, time);
            }

            // Status 3 is sent once, on the first update, when the first waypoint is applied.
            if (index == 0) {
                setStatus(3);
            }
            index++;
        }
    };

    public final void startMove() {
        MoveParams.Builder builder = new MoveParams.Builder(speedList);
        builder.moveDuration = totalTime;
        MoveParams params = builder.build();
        index = 0;

        DeviceSession.getInstance().startMoving(params, new StabilizerStatusListener() {
            @Override
            public void onConnected() {
                running = true;
            }

            @Override
            public void onDisconnected() {
                running = false;
                postStatus(4);
            }

            @Override
            public void onUpdated() {
                stepRunnable.run();
            }

            @Override
            public void onError4(Throwable e) {
                running = false;
                // An error reports 10 through setValue, while disconnection and low battery post
                // status 4.
                setValue(10);
            }

            @Override
            public void onBatteryLow() {
                running = false;
                postStatus(4);
            }
        });
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
