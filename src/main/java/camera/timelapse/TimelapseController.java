/*
 * Runs a whole waypoint move on the gimbal through DeviceManager and publishes state codes and
 * TimelapseStep values through the LiveData it inherits. start sends one MoveParams built from the
 * point list and totalTime. The device listener sets running, publishes STATE_STEP_STOPPED on stop
 * or cancel and STATE_ERROR on error, and runs stepRunnable on each success. stepRunnable advances
 * one waypoint per call, publishing AF and WT set steps and, for every segment but the last, range
 * steps timed from totalTime. stop only asks the device to stop; the stopped state arrives through
 * the listener.
 */
package camera.timelapse;

import app.callback2.DeviceInfoListener;
import app.device.rx.Point2;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.List;

public class TimelapseController extends TimelapseState {
    public List<WayPoints> waypoints;
    public List<Point2> moveParamList;//位移方案
    public long totalTime;//完成总位移时间
    public TimelapseStep stepParams;//每个点为一步，该参数为点属性
    /**
     * index lives inside the runnable and is never reset, so each controller walks its waypoints
     * once, one per onSuccess; calls after the last waypoint do nothing.
     */
    public Runnable stepRunnable = new Runnable() {
        int index = 0;

        @Override
        public void run() {
            if (index >= waypoints.size()) {
                return;
            }
            float afStart = waypoints.get(index).getAf();
            float wtStart = waypoints.get(index).getWt();
            // An AF of zero publishes no AF set step, while the WT set step is always published.
            if (afStart != 0) {
                stepParams.setType(TimelapseStep.TYPE_AF_SET).setValue(afStart);
                setValue(stepParams);
            }
            stepParams.setType(TimelapseStep.TYPE_WT_SET).setValue(wtStart);
            setValue(stepParams);
            if (index < waypoints.size() - 1) {
                List<Integer> segmentPercents = CameraUtils.computeSegmentPercents(moveParamList);
                // This segment's share of totalTime: for example, totalTime 60000 and a 25 percent
                // segment give 15000; the long division truncates.
                long moveTime = totalTime * segmentPercents.get(index) / 100;
                float afEnd = waypoints.get(index + 1).getAf();
                float wtEnd = waypoints.get(index + 1).getWt();
                applyMotionSegment(afStart, afEnd, wtStart, wtEnd, moveTime);
            }
            // Published after the first point's steps, so observers see those step values before
            // the started code.
            if (index == 0) setStartState(TimelapseState.STATE_STEP_STARTED);
            index++;
        }
    };

    /**
     * Set only by the device listener callbacks, not by start.
     */
    public boolean running;

    public TimelapseController(List<WayPoints> waypoints, long totalTime) {
        this.waypoints = waypoints;
        this.totalTime = totalTime;
        stepParams = new TimelapseStep();
        moveParamList = CameraUtils.toPointDataList(waypoints);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        sendMoveCommand();
    }

    /**
     * 发送停止命令给云台.
     */
    @Override
    public void stop() {
        DeviceManager.InstanceHolder.getInstance().stopMoving();
    }

    public final void sendMoveCommand() {
        MoveParams.Builder builder = new MoveParams.Builder(moveParamList);
        builder.moveDuration = totalTime;
        MoveParams params = builder.build();
        DeviceManager.InstanceHolder.getInstance().executeMove(params, new DeviceInfoListener() {
            @Override
            public void onStart() {
                running = true;
            }

            @Override
            public void onSuccess() {
                stepRunnable.run();
            }

            @Override
            public void onStop() {
                running = false;
                setStopState(STATE_STEP_STOPPED);
            }

            @Override
            public void onError2(Throwable throwable) {
                running = false;
                setValue(STATE_ERROR);
            }

            @Override
            public void onCancelled() {
                running = false;
                setStopState(STATE_STEP_STOPPED);
            }
        });
    }

    /**
     * Publishes the AF/WT range steps of one segment.
     */
    public final void applyMotionSegment(float afStart, float afEnd, float wtStart, float wtEnd, long duration) {
        float wtDelta = wtEnd - wtStart;
        float afDelta = afEnd - afStart;
        // Nothing is published when both axes stay the same. Otherwise each changed axis gets its
        // own range step with the same duration, written into the shared stepParams instance
        // before it is published.
        if (afDelta == 0 && wtDelta == 0) return;
        if (afDelta != 0) {
            stepParams.setType(TimelapseStep.TYPE_AF_RANGE).setStartValue(afStart).setEndValue(afEnd).setDuration(duration);
            setValue(stepParams);
        }
        if (wtDelta != 0) {
            stepParams.setType(TimelapseStep.TYPE_WT_RANGE).setStartValue(wtStart).setEndValue(wtEnd).setDuration(duration);
            setValue(stepParams);
        }
    }
}
