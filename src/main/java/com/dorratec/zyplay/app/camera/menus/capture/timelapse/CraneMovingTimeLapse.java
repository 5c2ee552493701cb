/*
 * Moves the stabilizer along a list of attitude waypoints over a set total time and reports each
 * stage through one shared TimeLapseState, which it publishes with the inherited
 * setValue/postValue. start checks the connection and device version. With saveForm 0 it hands the
 * raw waypoints and the total duration to the device as one move. Any other saveForm builds a
 * dense list of interpolated points and moves through them, pausing interval at each point. The
 * device listener calls startTimelapse on its first update, which starts a seconds ticker whose
 * completion requests a stop. Disconnect, error and battery-low callbacks post the final state,
 * dispose the ticker and end the session.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import device.connection.AttitudePoint;
import app.callback.StabilizerStatusListener;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import geometry.AttitudeMath;
import app.timelapse.LiveDataBase;
import app.muxer.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 追踪延时
 */
public class CraneMovingTimeLapse extends LiveDataBase {

    public static final String TAG = "CraneMovingTimeLapse";
    /**
     * Here 0 sends one timed move over the raw waypoints; start treats any other value as the
     * interpolated, shot-counting mode.
     */
    public int saveForm;  //记录 or 保存到相机
    public boolean running;
    /**
     * Cleared when the ticker starts and set when it completes; onBatteryLow reads it to post
     * COMPLETE instead of STOP.
     */
    public boolean stopRequested;  //是否主动停止拍摄
    /**
     * Set by startTimelapse on the first device update so later updates don't restart the ticker;
     * endSession sends its closing command only while this is set.
     */
    public boolean moveStarted;

    /**
     * totalTime is in milliseconds, since it is divided by 1000 for the ticker; interval must
     * share its unit because totalTime / interval gives the step count.
     */
    public long interval;
    public long totalTime;

    public List<AttitudePoint> locations;
    /**
     * Filled by startInterpolatedMove and never cleared here; its size becomes the shot total in
     * startTimelapse.
     */
    public List<AttitudePoint> interpolatedPoints = new ArrayList<>();

    public boolean usCssControl;

    /**
     * Target angular distance per step: the path's total distance divided by the number of
     * intervals.
     */
    public float distancePerInterval;
    public TimeLapseState state;
    public int shotCount;

    public Disposable timer;

    /**
     * After each segment this holds the distance from the last usable interpolated point to that
     * segment's end point; signedDelta uses it for the first step of the next segment.
     */
    public int lastSegmentLength;   //上一个点到下一个点所占的移动步长间隔

    /**
     * Running absolute angles, seeded from the first waypoint and carried from one segment to the
     * next, so each interpolated point is built from the previous one.
     */
    public float pitchAcc;
    public float yawAcc;
    public float rollAcc;

    public CraneMovingTimeLapse(int saveForm, List<WayPoints> locations, long interval, long totalTime,
            boolean stopWhenActicityStoped, boolean ccsControlEnable) {
        // Waypoints are converted once to AttitudePoints; stopWhenInactive is inherited from
        // LiveDataBase.
        this.locations = CameraUtils.toLocationList(locations);
        this.saveForm = saveForm;
        this.interval = interval;
        this.totalTime = totalTime;
        this.stopWhenInactive = stopWhenActicityStoped;
        this.usCssControl = ccsControlEnable;

        state = new TimeLapseState();
        state.setCameraType(3);
        state.setType(saveForm);
    }

    /**
     * The state is posted before the ticker is disposed and the device session is closed.
     */
    public final void finishComplete() {
        state.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        postValue(state);
        cancelTimer();
        endSession();
    }

    public final void finishError() {
        state.setState(TimeLapseState.State.TIMELAPSE_ERROR);
        postValue(state);
        cancelTimer();
        endSession();
    }

    public final void onShotCaptured() {
        shotCount += 1;
        state.setCurrentCount(shotCount);
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        setValue(state);
    }

    /**
     * For saveForm 1 the ticker shows no progress because the count comes from shots. Other modes
     * send the record command and let the ticker report progress by time. For example, totalTime
     * 60000 gives a 60-second ticker.
     */
    public final void startTimelapse() {
        moveStarted = true;

        if (saveForm == 1) {
            shotCount = 0;
            state.setTotalCount(interpolatedPoints.size());
            startTicker((int) (totalTime / 1000), false);
        } else {
            CameraUtils.sendRecordToCrane();
            startTicker((int) (totalTime / 1000), true);
        }
        state.setState(TimeLapseState.State.TIMELAPSE_START);
        state.setTotalTime(totalTime);
        setValue(state);
    }

    public final void finishStopped() {
        state.setState(TimeLapseState.State.TIMELAPSE_STOP);
        postValue(state);
        cancelTimer();
        endSession();
    }

    public final void requestStop() {
        stopRequested = true;
        stop();
    }

    public final void updateProgress(float aFloat) {
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        state.setProgress(aFloat);
        setValue(state);
    }

    /**
     * Computes the first step of a segment and folds in the previous segment's leftover. With step
     * 5 and lastSegmentLength 2, a delta of 30 gives +5. A delta of -30 counts as not positive and
     * gives 2 - 5 = -3.
     */
    public final float signedDelta(float totalDelta, boolean axisPositive, float segmentStep) {
        if (totalDelta > 180.f) {
            return axisPositive ? (segmentStep - lastSegmentLength) : (-segmentStep);
        }
        return axisPositive ? segmentStep : (lastSegmentLength - segmentStep);
    }

    /**
     * Applies one ±360 wrap, so 190 becomes -170 and -200 becomes 160. The 65535 marker passes
     * through unchanged.
     */
    public final float normalizeAngle(float angle) {
        if (angle == 65535.0F) {
            return angle;
        }
        return angle > 180.f ? (angle - 360.f) : (angle < -180.f ? (angle + 360.f) : angle);
    }

    /**
     * Computes the later steps of a segment. When the raw delta exceeds 180 the axis always counts
     * as positive, so the step is negated. For example, delta 200 with step 10 gives -10.
     */
    public final float wrappedDelta(float totalDelta, boolean axisPositive, float segmentStep) {
        if (totalDelta > 180.f) {
            return axisPositive ? (-segmentStep) : segmentStep;
        }
        return axisPositive ? segmentStep : (-segmentStep);
    }

    /**
     * 从 lastSegmentLength 向前到下标 1，取每个轴最近的有效值组成 AttitudePoint
     */
    public final AttitudePoint accumulatedPoint(List<AttitudePoint> list, int lastSegmentLength) {
        // Zero means "not found yet", so a real 0° reading is replaced by an earlier index's
        // value. Any axis with no usable value in indices 1..lastSegmentLength stays 0. Index 0 is
        // never read.
        float pitch = 0, roll = 0, yaw = 0;
        for (int i = lastSegmentLength; i > 0; i--) {
            final AttitudePoint point = list.get(i);

            if (pitch == 0 && point.getPitch() != 65535.0F) {
                pitch = point.getPitch();
            }
            if (roll == 0 && point.getRoll() != 65535.0F) {
                roll = point.getRoll();
            }
            if (yaw == 0 && point.getYaw() != 65535.0F) {
                yaw = point.getYaw();
            }
        }
        // The constructor takes the angles in yaw, roll, pitch order.
        return new AttitudePoint(yaw, roll, pitch);
    }

    /**
     * running is cleared on every call, but the closing command is sent only once per started
     * move.
     */
    public final void endSession() {
        running = false;
        if (!moveStarted) {
            return;
        }
        moveStarted = false;
        // Mode 0 repeats the record command that startTimelapse sent; the other modes restore
        // camera settings.
        if (saveForm == 0) {
            CameraUtils.sendRecordToCrane();
        } else {
            CameraUtils.resetSetting();
        }
    }

    /**
     * Nulling the field makes repeated calls harmless.
     */
    public final void cancelTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    @Override
    public void resetCameraSettings() {
        CameraUtils.resetSetting();
        super.resetCameraSettings();
    }

    /**
     * Returns after posting DEVICE_DISCONNECT or DEVICE_VERSION_LOW, without touching the device.
     */
    @Override
    public void start() {
        if (!DeviceManager.isConnected()) {
            state.setState(TimeLapseState.State.DEVICE_DISCONNECT);
            setValue(state);
            return;
        }
        if (!DeviceManager.Holder.getInstance().getVersion().isSupported()) {
            state.setState(TimeLapseState.State.DEVICE_VERSION_LOW);
            setValue(state);
            return;
        }
        if (usCssControl) {
            // stop issues the same CSS call when the flag is set.
            DeviceManager.Holder.getInstance().setCssControlEnable(null);
        }
        if (saveForm == 0) {
            startDirectMove();
        } else {
            startInterpolatedMove();
        }
    }

    @Override
    public void stop() {
        DeviceManager.Holder.getInstance().stopMoving();
        if (usCssControl) {
            DeviceManager.Holder.getInstance().setCssControlEnable(null);
        }
    }

    @Override
    public void onInactive() {
        cancelTimer();
        super.onInactive();
    }

    /**
     * The device interpolates over totalTime itself; this mode counts no shots.
     */
    public final void startDirectMove() {
        running = true;

        MoveParams.Builder builder = new MoveParams.Builder(locations);
        builder.moveDuration = totalTime;
        final MoveParams params = builder.build();

        DeviceManager.Holder.getInstance().startMoving(params, createCallback());
    }

    public final void startInterpolatedMove() {

        // The step count uses integer division. For example, totalTime 60000 and interval 2000
        // give 30 steps, so a total distance of 120 gives 4 per step, while an interval of 7000
        // would truncate to 8 steps.
        distancePerInterval = (float) (AttitudeMath.totalDistance(locations) / (totalTime / interval));

        final AttitudePoint origin = locations.get(0);
        pitchAcc = origin.getPitch();
        yawAcc = origin.getYaw();
        rollAcc = origin.getRoll();
        // The first waypoint is emitted unchanged and seeds the three accumulators.
        interpolatedPoints.add(origin);

        for (int i = 0; i < locations.size() - 1; i++) {
            interpolateSegment(locations.get(i), locations.get(i + 1));
        }

        // The final generated point is dropped, so the list size equals the sum of per-segment
        // step counts. With a single waypoint this removes the origin and leaves the list empty.
        interpolatedPoints.remove(interpolatedPoints.size() - 1);

        Logger.log("mInterval = " + interval);
        Logger.log("locations = " + locations);
        Logger.log("newLocations: size = " + interpolatedPoints.size() + " , list => " + interpolatedPoints);

        running = true;

        MoveParams.Builder builder = new MoveParams.Builder(interpolatedPoints);
        builder.backAfterMoving = true;
        builder.stayDuration = interval;
        final MoveParams params = builder.build();

        // In this mode each device update is one shot: the first update starts the ticker, then
        // camera settings are reset and the shot is counted.
        DeviceManager.Holder.getInstance().startMoving(params, new StabilizerStatusListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
                CraneMovingTimeLapse.this.finishComplete();
            }

            @Override
            public void onUpdated() {
                if (!moveStarted) {
                    CraneMovingTimeLapse.this.startTimelapse();
                }
                CraneMovingTimeLapse.this.resetCameraSettings();
                CraneMovingTimeLapse.this.onShotCaptured();
            }

            @Override
            public void onError4(Throwable e) {
                CraneMovingTimeLapse.this.finishError();
            }

            @Override
            public void onBatteryLow() {
                // A stop requested by the ticker ends as COMPLETE; otherwise the run ends as STOP.
                if (stopRequested) finishComplete();
                else finishStopped();
            }
        });
    }

    /**
     * Listener for direct mode: updates only start the ticker and never count shots.
     */
    private StabilizerStatusListener createCallback() {
        return new StabilizerStatusListener() {

            @Override
            public void onUpdated() {
                if (!moveStarted) {
                    startTimelapse();
                }
            }

            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {
                CraneMovingTimeLapse.this.finishComplete();
            }

            @Override
            public void onError4(Throwable e) {
                CraneMovingTimeLapse.this.finishError();
            }

            @Override
            public void onBatteryLow() {
                if (stopRequested) finishComplete();
                else finishStopped();
            }
        };
    }

    /**
     * The totalTime parameter is in seconds and hides the field. Ticks t = 0..totalTime+1 map to
     * t/totalTime. The last tick (for example 61/60) is filtered out, so with 60 seconds progress
     * reaches 1 at 60 s and completion follows at 61 s. A run under 1000 ms gives 0 seconds, and
     * every value becomes NaN or Infinity and is filtered out.
     */
    public final void startTicker(final int totalTime, final boolean mockProgress) {
        stopRequested = false;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalTime + 2) // 多等两秒钟
                .map(t -> (float) t / totalTime)    /* 0 ~ 1 */
                .filter(progress -> progress <= 1.0f)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Float>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the disposable is what lets cancelTimer and onInactive end the
                        // ticker.
                        timer = d;
                    }

                    @Override
                    public void onNext(Float progress) {
                        if (mockProgress) {
                            updateProgress(progress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Progress is forced to 1 before requestStop halts the device; the
                        // device's callback then posts the final state.
                        if (mockProgress) {
                            updateProgress(1.0f);
                        }

                        requestStop();
                    }
                });
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isSaveToCamera() {
        return saveForm == 0;
    }

    /**
     * Splits one waypoint segment into whole steps of about distancePerInterval and appends one
     * point per step. Each per-axis step is the axis delta divided by the step count. When the
     * count is 0, the loop doesn't run and only lastSegmentLength is updated.
     */
    public final void interpolateSegment(final AttitudePoint p0, final AttitudePoint p1) {

        final int segments = (int) (AttitudeMath.distance(p0, p1) / distancePerInterval);

        final boolean pitchAxisPositive;  //pitch轴从p0到p1的方向
        final boolean yawAxisPositive;    //yaw轴从p0到p1的方向
        final boolean rollAxisPositive;   //roll轴从p0到p1的方向

        // A difference below -180 counts as positive because the shorter way round goes up. For
        // example, yaw 170 to -170 gives -340, which counts as positive.
        pitchAxisPositive = p1.getPitch() - p0.getPitch() > 0 || p1.getPitch() - p0.getPitch() < -180.f;
        yawAxisPositive = p1.getYaw() - p0.getYaw() > 0 || p1.getYaw() - p0.getYaw() < -180.f;
        rollAxisPositive = p1.getRoll() - p0.getRoll() > 0 || p1.getRoll() - p0.getRoll() < -180.f;

        final float pitchDelta = AttitudeMath.axisDelta(p0, p1, 0);   //pitch轴总的变化值
        final float pitchStep = pitchDelta / segments;   //pitch轴每段的变化值

        final float yawDelta = AttitudeMath.axisDelta(p0, p1, 1);   //yaw轴总的变化值
        final float yawStep = yawDelta / segments;   //yaw轴每段的变化值

        final float rollDelta = AttitudeMath.axisDelta(p0, p1, 2);   //roll轴总的变化值
        final float rollStep = rollDelta / segments;   //roll轴每段的变化值

        boolean pitchValid = false;  //pitch轴是否超过 3°
        boolean yawValid = false;    //yaw轴是否超过 3°
        boolean rollValid = false;   //roll轴是否超过 3°

        for (int i = 0; i < segments; i++) {

            // Only the first step folds in the previous segment's leftover; later steps use the
            // plain step.
            if (i == 0) {
                if (Math.abs(p0.getPitch() - p1.getPitch()) > 3.f) {  //如果pitch变化超过3度
                    pitchAcc += signedDelta(p1.getPitch() - p0.getPitch(), pitchAxisPositive, pitchStep);
                    pitchValid = true;
                }
                if (Math.abs(p0.getYaw() - p1.getYaw()) > 3.f) {  //如果yaw变化超过3度
                    yawAcc += signedDelta(p1.getYaw() - p0.getYaw(), yawAxisPositive, yawStep);
                    yawValid = true;
                }
                if (Math.abs(p0.getRoll() - p1.getRoll()) > 3.f) {  //如果roll变化超过3度
                    rollAcc += signedDelta(p1.getRoll() - p0.getRoll(), rollAxisPositive, rollStep);
                    rollValid = true;
                }
            } else {
                if (Math.abs(p0.getPitch() - p1.getPitch()) > 3.f) {  //如果pitch变化超过3度
                    pitchAcc += wrappedDelta(p1.getPitch() - p0.getPitch(), pitchAxisPositive, pitchStep);
                    pitchValid = true;
                }
                if (Math.abs(p0.getYaw() - p1.getYaw()) > 3.f) {  //如果yaw变化超过3度
                    yawAcc += wrappedDelta(p1.getYaw() - p0.getYaw(), yawAxisPositive, yawStep);
                    yawValid = true;
                }
                if (Math.abs(p0.getRoll() - p1.getRoll()) > 3.f) {  //如果roll变化超过3度
                    rollAcc += wrappedDelta(p1.getRoll() - p0.getRoll(), rollAxisPositive, rollStep);
                    rollValid = true;
                }
            }

            // valid 标识一下，一块 normalize 一下
            if (pitchValid) { pitchAcc = normalizeAngle(pitchAcc); }
            if (yawValid) { yawAcc = normalizeAngle(yawAcc); }
            if (rollValid) { rollAcc = normalizeAngle(rollAcc); }

            AttitudePoint pt = new AttitudePoint();
            // Axes that change by 3° or less in this segment get the 65535 marker instead of an
            // angle; accumulatedPoint and normalizeAngle skip that marker.
            pt.pitch = pitchValid ? pitchAcc : 65535.0F;
            pt.yaw = yawValid ? yawAcc : 65535.0F;
            pt.roll = rollValid ? rollAcc : 65535.0F;
            interpolatedPoints.add(pt);
        }

        // Scans back from the newest point for the last usable angles on each axis and measures to
        // the segment end.
        lastSegmentLength = AttitudeMath.distance(accumulatedPoint(interpolatedPoints, interpolatedPoints.size() - 1), p1);
    }

    public List<AttitudePoint> getInterpolatedPoints() {
        return interpolatedPoints;
    }

    /**
     * Predicts the shot count without building points, using the same per-segment truncation. For
     * example, distances 50 and 70 with 30 intervals give a step of 4, so 12 + 17 = 29. For the
     * same inputs this equals the size of interpolatedPoints, because startInterpolatedMove adds
     * the origin and drops the last point.
     */
    public static int countSegmentIntervals(List<AttitudePoint> locations, int totalTime, int interval) {

        final int intervals = totalTime / interval;
        int shotCount = 0;
        final float distanceInterval = (float) (AttitudeMath.totalDistance(locations) / intervals);  //移动点之间的线性距离 等长

        int smallSegmentIntervals = 0;
        for (int i = 0; i < locations.size() - 1; i++) {
            AttitudePoint p0 = locations.get(i);
            AttitudePoint p1 = locations.get(i + 1);

            smallSegmentIntervals = (int) (AttitudeMath.distance(p0, p1) / distanceInterval);

            shotCount += smallSegmentIntervals;
        } // for
        return shotCount;
    }


}
