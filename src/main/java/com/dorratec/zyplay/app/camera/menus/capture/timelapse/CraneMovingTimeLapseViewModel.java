/*
 * Runs a moving time lapse on the connected device, driving it along user waypoints and reporting
 * through one shared TimeLapseState that is published with setValue or postValue. start() checks
 * the connection and version support. In photo mode it expands the waypoints into evenly spaced
 * frames, moves with a pause at each one and shoots on every move success. In video mode it sends
 * the raw waypoints with a total move duration. A one-second progress timer, started on the first
 * move success, ends the run by calling stop(), and the move listener turns the device's stop,
 * cancel or error into final states that dispose the timer and clear the running flags.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import app.device.rx.Point2;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import app.callback2.ConnectionListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import camera.timelapse.TimelapseState;

import geometry.DistanceValidator;

public class CraneMovingTimeLapseViewModel extends TimelapseState {
    public static final String TAG = "CraneMovingTimeLapse";

    /**
     * Expanded photo-mode path: the first waypoint, then the interpolated frames with the final
     * one removed; its size is also the total shot count. Nothing in this class clears it, so each
     * buildAndSendExpandedPath call appends to the earlier contents.
     */
    public List<Point2> frames = new ArrayList<>();
    public List<Point2> planPoints;
    public int saveMode;               // 拍摄模式  0 录像   1 拍照
    public boolean started;
    public boolean useCssControl;
    public boolean cancelled;
    /**
     * Leftover distance between the last valid frame of a segment and that segment's end waypoint,
     * folded into the first step of the next segment by signedDeltaRelative.
     */
    public int lastDistance;
    public long interval;              // 拍摄间隔  单位毫秒
    public long totalTime;             // 拍摄时长  单位毫秒
    /**
     * Distance between two frames: the total path distance divided by the whole number of
     * intervals that fit in totalTime.
     */
    public float unitDistance;
    /**
     * Running angles advanced frame by frame and carried across segments; yaw starts from the
     * point's pitch value and pitch from its yaw value, and they are written back crosswise into
     * each frame.
     */
    public float yaw, pitch, roll;
    /**
     * Progress timer subscription, captured in onSubscribe so that disposeTimer can cancel it.
     */
    public Disposable timer;
    public int shotCount;
    public TimeLapseState state;
    public boolean running;

    public CraneMovingTimeLapseViewModel(int saveMode, List<WayPoints> pointsList, long interval,
                                         long totalTime, boolean stopOnInactive, boolean useCssControl) {
        this.planPoints = CameraUtils.toPointDataList(pointsList);
        this.saveMode = saveMode;
        this.interval = interval;
        this.totalTime = totalTime;
        this.stopOnInactive = stopOnInactive;
        this.useCssControl = useCssControl;
        state = new TimeLapseState(0);
        state.cameraType = 3;
        state.setType(saveMode);
    }

    /**
     * Counts frames the way addInterpolatedPoints spaces them: each segment adds its length
     * divided by the unit step, truncated. Example: a total distance of 120 over 60000 ms at 2000
     * ms gives 30 steps and a unit of 4, so a segment of length 10 adds 2 frames and drops the
     * remainder.
     */
    public static int countFrames(List<Point2> locations, int totalTime, int interval) {
        float unit = (float) (DistanceValidator.totalDistance(locations) / (totalTime / interval));
        int count = 0;
        for (int i = 0; i < locations.size() - 1; i++) {
            count += (int) (DistanceValidator.distance(locations.get(i), locations.get(i + 1)) / unit);
        }
        return count;
    }

    public final void updateProgress(final float progress) {
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        state.setProgress(progress);
        setValue(state);
    }

    private void disposeTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    /**
     * Final state: it is published with postValue, then the timer is disposed, and resetRunning
     * clears the flags and, in video mode, sends the record command.
     */
    public final void postTimeLapseComplete() {
        state.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        postValue(state);
        disposeTimer();
        resetRunning();
    }

    public final void postTimeLapseStop() {
        state.setState(TimeLapseState.State.TIMELAPSE_STOP);
        postValue(state);
        disposeTimer();
        resetRunning();
    }

    public final void postTimeLapseError() {
        state.setState(TimeLapseState.State.TIMELAPSE_ERROR);
        postValue(state);
        disposeTimer();
        resetRunning();
    }

    /**
     * Counts one more shot. In photo mode it is called on each move success, after the shoot
     * command.
     */
    public final void postTimelapseRunning() {
        shotCount++;
        state.setCurrentCount(shotCount);
        state.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        setValue(state);
    }

    /**
     * Runs once per run, guarded by started in the move listeners. Photo mode sets the total to
     * frames.size(), and its timer only marks the end because the count comes from shots. Video
     * mode sends the record command first and lets the timer post progress.
     */
    public final void startTimeLapse() {
        started = true;
        if (saveMode == 1) {
            // 照片
            shotCount = 0;
            state.setTotalCount(frames.size());
            startProgressTimer((int) (totalTime / 1000), false);
        } else {
            // 录像
            CameraUtils.sendRecordCommand();
            startProgressTimer((int) (totalTime / 1000), true);
        }
        state.setState(TimeLapseState.State.TIMELAPSE_START);
        state.setTotalTime(totalTime);
        setValue(state);
    }

    public final void completeTimeLapse() {
        cancelled = true;
        stop();
    }

    /**
     * Photo-mode path. It needs at least one plan point. It sets unitDistance, seeds the running
     * angles from the first point, appends interpolated frames for each consecutive pair and drops
     * the last frame. It then sends the frames as one move with backAfterMoving set and interval
     * ms of stay at each frame.
     */
    public final void buildAndSendExpandedPath() {
        unitDistance = (float) (DistanceValidator.totalDistance(planPoints) / (totalTime / interval));
        Point2 startWayPoint = planPoints.get(0);
        yaw = startWayPoint.getPitch();
        pitch = startWayPoint.getYaw();
        roll = startWayPoint.getRoll();

        frames.add(startWayPoint);

        for (int i = 0; i < planPoints.size() - 1; i++) {
            Point2 posA = planPoints.get(i);
            Point2 posB = planPoints.get(i + 1);
            addInterpolatedPoints(posA, posB);
        }

        frames.remove(frames.size() - 1);

        running = true;

        MoveParams.Builder builder = new MoveParams.Builder(frames);
        builder.backAfterMoving = true;
        builder.stayDuration = interval;
        MoveParams p = builder.build();
        DeviceManager.DeviceHolder.getInstance().executeMove(p, new ConnectionListener() {
            @Override
            public void onSuccess() {
                // The first success starts the run; every success, including the first, then sends
                // the shoot command through postPausedState and counts a shot.
                if (!started) {
                    startTimeLapse();
                }
                postPausedState();
                postTimelapseRunning();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError2(Throwable throwable) {
                postTimeLapseError();
            }

            @Override
            public void onStop() {
                // cancelled is set only by completeTimeLapse and cleared by startProgressTimer, so
                // a stop that follows the timer's end reports complete and any other stop reports
                // stop.
                if (cancelled) {
                    postTimeLapseComplete();
                } else {
                    postTimeLapseStop();
                }
            }

            @Override
            public void onCancelled() {
                postTimeLapseComplete();
            }
        });
    }

    /**
     * Video-mode path: sends the waypoints unchanged with moveDuration set to totalTime. The first
     * success starts recording and the timer, and no shots are counted.
     */
    public final void sendPlanPath() {
        running = true;
        MoveParams.Builder builder = new MoveParams.Builder(planPoints);
        builder.moveDuration = totalTime;
        MoveParams p = builder.build();
        DeviceManager.DeviceHolder.getInstance().executeMove(p, new ConnectionListener() {
            @Override
            public void onSuccess() {
                if (!started) {
                    startTimeLapse();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError2(Throwable throwable) {
                postTimeLapseError();
            }

            @Override
            public void onStop() {
                if (cancelled) {
                    postTimeLapseComplete();
                } else {
                    postTimeLapseStop();
                }
            }

            @Override
            public void onCancelled() {
                postTimeLapseComplete();
            }
        });
    }

    /**
     * Turns an unsigned step into a signed one. positive says whether the target is reached by
     * raising the angle, and a raw delta above 180 flips it. Example: A at -170 and B at 170 give
     * delta 340 with positive true, so the step is negative and crosses -180. A at 170 and B at
     * -170 give delta -340, still positive, so the step is positive.
     */
    public final float signedDelta(float delta, boolean positive, float distance) {
        if (delta > 180) {
            return positive ? -distance : distance;
        } else {
            return positive ? distance : -distance;
        }
    }

    /**
     * First-step variant of signedDelta. A delta above 180 with positive gives distance minus
     * lastDistance, and a delta of at most 180 without positive gives lastDistance minus distance.
     * The other two cases return distance (delta at most 180, positive) and minus distance (delta
     * above 180, not positive).
     */
    public final float signedDeltaRelative(float delta, boolean positive, float distance) {
        if (delta > 180) {
            return positive ? distance - lastDistance : -distance;
        } else {
            return positive ? distance : lastDistance - distance;
        }
    }

    public List<Point2> getFrames() {
        return frames;
    }

    /**
     * Ticks every second from the start. take(time + 2) yields indices 0 to time+1, and the filter
     * drops the last one, whose ratio exceeds 1. Example: time 10 gives progress 0, 0.1 … 1.0 and
     * completes about 11 s after subscribing. With time 0 every ratio is NaN or infinite and is
     * filtered out, so only completion arrives. Errors are ignored.
     */
    public final void startProgressTimer(final int time, final boolean shootByApp) {
        cancelled = false;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 2)
                .map(i -> ((float) i / (float) time))
                .filter(value -> value <= 1f).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Float>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timer = d;
                    }

                    @Override
                    public void onNext(Float progress) {
                        if (shootByApp) {
                            updateProgress(progress);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        if (shootByApp) {
                            updateProgress(1f);
                        }
                        completeTimeLapse();
                    }
                });
    }

    /**
     * Walks back from index down to 1 and never reads index 0. For each axis it takes the latest
     * value that is not 65535. A value of 0 counts as not found, so the search goes past it, and
     * axes never found stay 0. It passes yaw, roll and pitch, in that order, to the Point2
     * constructor.
     */
    public final Point2 findLastValidPoint(List<Point2> p, int index) {
        float pX = 0, pY = 0, pZ = 0;
        for (int i = index; i > 0; i--) {
            Point2 d = p.get(i);
            if (pZ == 0 && d.getPitch() != 65535f)
                pZ = d.getPitch();
            if (pY == 0 && d.getRoll() != 65535f)
                pY = d.getRoll();
            if (pX == 0 && d.getYaw() != 65535f)
                pX = d.getYaw();
        }
        return new Point2(pX, pY, pZ, 0);
    }

    /**
     * In video mode a started run sends the record command a second time, pairing the one sent in
     * startTimeLapse.
     */
    public final void resetRunning() {
        running = false;
        if (started) {
            started = false;
            if (saveMode == 0) {
                CameraUtils.sendRecordCommand();
            }
        }
    }

    /**
     * Appends n frames from posA toward posB, where n is their distance over unitDistance,
     * truncated; an n of 0 adds nothing. a, b and c are true when the target is reached by raising
     * that axis, and a drop of more than 180 counts as a rise through the wrap. Only axes whose
     * endpoints differ by more than 3 advance; the others are written as 65535. The first frame
     * uses signedDeltaRelative, and later frames use signedDelta.
     */
    public final void addInterpolatedPoints(Point2 posA, Point2 posB) {
        int n = (int) (DistanceValidator.distance(posA, posB) / unitDistance);

        boolean a = (posB.getPitch() - posA.getPitch() > 0 || posB.getPitch() - posA.getPitch() < -180);
        boolean b = (posB.getYaw() - posA.getYaw() > 0 || posB.getYaw() - posA.getYaw() < -180);
        boolean c = (posB.getRoll() - posA.getRoll() > 0 || posB.getRoll() - posA.getRoll() < -180);

        float deltaYaw = DistanceValidator.axisDelta(posA, posB, 0) / n;
        float deltaPitch = DistanceValidator.axisDelta(posA, posB, 1) / n;
        float deltaRoll = DistanceValidator.axisDelta(posA, posB, 2) / n;

        boolean isYawModify = false;
        boolean isPitchModify = false;
        boolean isRollModify = false;

        for (int i = 0; i < n; i++) {
            if (i == 0) {
                if (Math.abs(posA.getPitch() - posB.getPitch()) > 3) {
                    yaw += signedDeltaRelative(posB.getPitch() - posA.getPitch(), a, deltaYaw);
                    isYawModify = true;
                }
                if (Math.abs(posA.getYaw() - posB.getYaw()) > 3) {
                    pitch += signedDeltaRelative(posB.getYaw() - posA.getYaw(), b, deltaPitch);
                    isPitchModify = true;
                }
                if (Math.abs(posA.getRoll() - posB.getRoll()) > 3) {
                    roll += signedDeltaRelative(posB.getRoll() - posA.getRoll(), c, deltaRoll);
                    isRollModify = true;
                }
            } else {
                if (Math.abs(posA.getPitch() - posB.getPitch()) > 3) {
                    yaw += signedDelta(posB.getPitch() - posA.getPitch(), a, deltaYaw);
                    isYawModify = true;
                }
                if (Math.abs(posA.getYaw() - posB.getYaw()) > 3) {
                    pitch += signedDelta(posB.getYaw() - posA.getYaw(), b, deltaPitch);
                    isPitchModify = true;
                }
                if (Math.abs(posA.getRoll() - posB.getRoll()) > 3) {
                    roll += signedDelta(posB.getRoll() - posA.getRoll(), c, deltaRoll);
                    isRollModify = true;
                }
            }
            if (isYawModify) {
                yaw = normalizeAngle(yaw);
            }
            if (isPitchModify) {
                pitch = normalizeAngle(pitch);
            }
            if (isRollModify) {
                roll = normalizeAngle(roll);
            }
            // 65535 marks an axis that is left unchanged
            Point2 p = new Point2();
            p.pitch = isYawModify ? yaw : 65535f;
            p.yaw = isPitchModify ? pitch : 65535f;
            p.roll = isRollModify ? roll : 65535f;
            frames.add(p);
        }

        // Measures from the last frame that holds real values, so axes written as 65535 are
        // skipped. The result feeds the next segment's first step.
        lastDistance = (DistanceValidator.distance(findLastValidPoint(frames, frames.size() - 1), posB));
    }

    /**
     * Wraps once by 360 toward [-180, 180], so 185 becomes -175, and 65535 passes through
     * unchanged. Inputs beyond ±540 stay out of range after the single wrap.
     */
    public final float normalizeAngle(float norm) {
        if (norm != 65535f) {
            if (norm > 180) {
                norm -= 360;
            } else if (norm < -180) {
                norm += 360;
            }
        }
        return norm;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isStopAllowed() {
        // Only video mode allows stopping.
        return saveMode == 0;
    }

    @Override
    public void postPausedState() {
        CameraUtils.sendShootCommand();
        super.postPausedState();
    }

    /**
     * Before any movement it refuses with DEVICE_DISCONNECT or DEVICE_VERSION_LOW. It calls
     * resetCcs when useCssControl is set, then takes the photo path for any saveMode other than 0
     * and the video path for 0.
     */
    @Override
    public void start() {
        if (!DeviceManager.isConnected()) {
            state.setState(TimeLapseState.State.DEVICE_DISCONNECT);
            setValue(state);
            return;
        }

        if (!DeviceManager.DeviceHolder.INSTANCE.getVersionInfo().isVersionSupported()) {
            state.setState(TimeLapseState.State.DEVICE_VERSION_LOW);
            setValue(state);
            return;
        }
        if (useCssControl) {
            DeviceManager.DeviceHolder.INSTANCE.resetCcs(null);
        }
        if (saveMode != 0) {
            buildAndSendExpandedPath();
            return;
        }
        sendPlanPath();
    }

    /**
     * Only asks the device to stop moving and posts no state itself.
     */
    @Override
    public void stop() {
        DeviceManager.DeviceHolder.getInstance().stopMoving();
        if (useCssControl) {
            DeviceManager.DeviceHolder.INSTANCE.resetCcs(null);
        }
    }

    /**
     * Disposes the progress timer before the base class handles inactivity.
     */
    @Override
    public void onInactive() {
        disposeTimer();
        super.onInactive();
    }
}
