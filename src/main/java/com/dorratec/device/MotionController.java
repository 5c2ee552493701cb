/*
 * Drives a gimbal stabilizer through a multi-point move and back out again, wrapping each
 * Stabilizer command as an RxJava stream. moveSequence reads and saves the working mode, takes
 * control, ensures mode L and optionally returns the gimbal. It then samples the current attitude
 * as a base and runs each point through executePose one at a time, emitting a running count.
 * finish reverses this: it pauses the location point, restores the saved mode, ends phone control
 * on SMOOTH4, optionally returns the gimbal, then calls back on the main thread. setStabilizer
 * must be called before any stream is built, because nearly every method dereferences stabilizer.
 */
package com.dorratec.device;

import debug.DebugLogger;

import app.control.Point2;
import motion.ValueUtil;

import com.dorratec.protocol.constants.FunctionEvent;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MotionController {

    /**
     * Adds the current pose to each axis of given that reports itself valid; invalid axes keep
     * what new Point2(given) holds. Example: current pitch 10 and given pitch 5 give pitch 15.
     */
    public static Point2 applyOffset(Point2 current, Point2 given) {
        Point2 newPoint = new Point2(given);

        if (newPoint.isPitchValid()) {
            newPoint.pitch = newPoint.pitch + current.getPitch();
        }
        if (newPoint.isRollValid()) {
            newPoint.roll = newPoint.roll + current.getRoll();
        }
        if (newPoint.isYawValid()) {
            newPoint.yaw = newPoint.yaw + current.getYaw();
        }

        return newPoint;
    }

    public Stabilizer stabilizer;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Read by executeMoveSteps and isReadyForMove, set by markBusy, and reset to false each time a
     * move sequence is subscribed.
     */
    public final AtomicBoolean moving = new AtomicBoolean(false);

    /**
     * Filled by resolveMode when moveSequence starts, so finish can put the device back in that
     * mode; starts as L.
     */
    public final AtomicReference<WorkingMode> workingMode = new AtomicReference<>(WorkingMode.L);
    private ObservableSource<Boolean> startMovementSource() throws Exception {
        // On SMOOTH4, phone control must begin before the single true is emitted; other models
        // emit true at once.
        return stabilizer.getDeviceModel() == Model.SMOOTH4 ? smoothStopCompletable().andThen(Observable.just(true)) : Observable.just(true);
    }

    private CompletableSource buildStopSmooth4() throws Exception {
        // Only SMOOTH4 ends phone control here; a failure is logged and swallowed while still
        // connected.
        return stabilizer.getDeviceModel() == Model.SMOOTH4 ? stopControl().onErrorComplete(errorHandler("结束手机控制")) : Completable.complete();
    }

    public void setStabilizer(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    public final Completable smoothStopCompletable() {
        return stabilizer.beginPhoneControl();
    }

    /**
     * 第一个阶段
     */
    public final Observable<Boolean> runStep0() {
        return stabilizer.controlLocationPoint(0);
    }

    /**
     * 第二个阶段
     */
    public final Observable<Boolean> runStep1() {
        return stabilizer.controlLocationPoint(1);
    }

    /**
     * 第三个阶段
     */
    public final Observable<Boolean> runStep2() {
        return stabilizer.controlLocationPoint(2);
    }

    public final Observable<Boolean> rollTo(float roll) {
        return stabilizer.rotateRoll(roll);
    }

    public final Observable<Boolean> pitchTo(float pitch) {
        return stabilizer.rotatePitch(pitch);
    }

    public final Observable<Boolean> moveToAngle(float angle) {
        return stabilizer.rotateYaw(angle);
    }

    /**
     * 移动到指定的点
     *
     * @param time 时间
     */
    public final Observable<Boolean> moveToPlaneIndex(long time) {
        // The cast narrows the long, so values outside the int range wrap.
        return stabilizer.setPointMotionTime((int) time);
    }

    public final Observable<WorkingMode> currentMode() {
        return stabilizer.getWorkingMode();
    }

    public final Observable<Boolean> runEvent(FunctionEvent functionEvent) {
        return stabilizer.sendFunctionEvent(functionEvent);
    }

    /**
     * 运行第一帧轨迹
     */
    public final Observable<Boolean> runQueue0() {
        return stabilizer.setLocationPoint(0);
    }

    /**
     * 运行第二帧轨迹
     */
    public final Observable<Boolean> runQueue1() {
        return stabilizer.setLocationPoint(1);
    }

    /**
     * 切换工作模式
     *
     * @param workingMode 工作模式
     */
    public final Observable<Boolean> switchWorkingMode(WorkingMode workingMode) {
        return stabilizer.setWorkingMode(workingMode);
    }

    /**
     * 获取当前姿态
     */
    public final Observable<Point2> moveTo() {
        // Reorders the attitude into Point2's (yaw, roll, pitch) constructor order.
        return stabilizer.getAttitude().map(a -> new Point2(a.getYaw(), a.getRoll(), a.getPitch()));
    }

    public final Observable<Integer> getCurrentIndex() {
        return stabilizer.getLocationPointState();
    }

    public Observable<Boolean> startMovement() {
        return Observable.defer(this::startMovementSource);
    }

    public final boolean isConnected() {
        return stabilizer != null && stabilizer.isActive();
    }

    public final boolean isMoving() {
        return moving.get();
    }

    public void finish(boolean backCenter, Action complete) {
        // When disconnected, complete runs right away and the chain below is not subscribed.
        if (!isConnected()) {
            try {
                complete.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // The location point is paused before the mode is restored, and the one-second delay holds
        // after the restore before control is released. onErrorComplete turns any failure into
        // completion, so doFinally still runs complete on the main thread.
        pauseAtPoint().andThen(restoreMode(workingMode.get()))
                .delay(1, TimeUnit.SECONDS)
                .andThen(stopSmooth4())
                .andThen(moveBackward(backCenter).ignoreElements())
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(complete)
                .subscribe();
    }

    public final Completable stopControl() {
        return stabilizer.endPhoneControl();
    }

    public Observable<Boolean> moveBackward(boolean center) {
        // The 1.5-second delay applies to every emission, including the immediate false when no
        // return is requested.
        return Observable.defer(() -> moveBackwardBeforeFunction(center))
                .delay(1500, TimeUnit.MILLISECONDS);
    }

    public Observable<Integer> moveSequence(MoveParams params) {
        return Observable.defer(() -> buildMoveSequence(params));
    }

    private Observable<Integer> buildMoveSequence(MoveParams params) throws Exception {
        // Each point gets the requested duration before the sequence runs; index counts finished
        // poses and basePoint is filled from the live attitude once control is set up.
        final List<Point2> points = ValueUtil.applyDuration(params.getMoveDuration(), params.getPoints());
        final AtomicInteger index = new AtomicInteger(0);
        final Point2 basePoint = new Point2();
        // Order matters: mode is saved, control taken, mode L ensured and the optional return done
        // before the attitude is sampled. concatMap runs poses strictly one after another.
        // Subscribing first resets moving and clears disposables.
        return resolveMode()
                .doOnNext(workingMode::set)
                .flatMap(mode -> startMovement())
                .flatMap(v -> resumeWithCurrentMode())
                .flatMap(v -> moveBackwardFor(params, v))
                .flatMap(v -> moveTo())
                .doOnNext(basePoint::copyFrom)
                .concatMap(pose -> execFromList(points, pose))
                .map(point -> mapPointUnchecked(params.getMoveMode(), basePoint, point))
                .concatMap(this::executePose)
                .map(success -> nextCountUnchecked(index, success))
                .doOnSubscribe(disposable -> unlockAndClearState());
    }

    private static Observable<Point2> execFromList(List<Point2> points, Point2 basePoint) throws Exception {
        return Observable.fromIterable(points);
    }

    public Completable stopSmooth4() {
        return Completable.defer(this::buildStopSmooth4);
    }

    public Observable<Boolean> executePose(Point2 pose) {
        return Observable.defer(() -> executeMoveSteps(pose));
    }

    private Observable<Boolean> moveBackwardBeforeFunction(boolean needMoveBackward) {
        // Three outcomes: no return emits false, reset method 1 sends the BACK_CENTER event, and
        // any other value switches to mode PF.
        if (!needMoveBackward) {
            return Observable.just(false);
        } else {
            if (stabilizer.getResetMethod() == 1) {
                return runEvent(FunctionEvent.BACK_CENTER);
            } else {
                return switchWorkingMode(WorkingMode.PF);
            }
        }
    }

    private Observable<Boolean> executeMoveSteps(Point2 pose) throws Exception {
        // While moving is set, the pose is skipped and reported as true.
        if (isMoving()) {
            return Observable.just(true);
        }
        // Sets queue 1, enters step 0, turns pitch, roll, then yaw, sets the motion time and
        // enters step 1. It then polls the point state until ready and starts queue 0 exactly
        // once. Example: states read 0, 1, 2 pass on the third poll, about 900 ms later.
        return resumeWithCurrentMode()
                .concatMap(v -> runQueue1())
                .concatMap(v -> runStep0())
                .concatMap(v -> prepareMoveNow(pose))
                .concatMap(v -> moveToPlaneIndex(pose.getTime()))
                .concatMap(v -> runStep1())
                .concatMap(v -> intervalTick())
                .concatMap(tick -> getCurrentIndex())
                .filter(this::isReadyForMove)
                .take(1)
                .concatMap(index -> runQueue0());
    }

    private static Observable<Long> intervalTick() {
        // The first tick arrives 300 ms after subscription, not immediately.
        return Observable.interval(300, TimeUnit.MILLISECONDS);
    }

    public final Function<Point2, Point2> pointMapperUnchecked(MoveParams.MoveMode moveMode, Point2 basePoint) {
        return point -> mapPointUnchecked(moveMode, basePoint, point);
    }

    public final Observable<Boolean> resumeWithCurrentMode() {
        return currentMode().flatMap(mode -> resumeWithWorkingMode(mode));
    }

    public Observable<Boolean> prepareMoveNow(Point2 pose) {
        return pitchTo(pose.getPitch()).concatMap(v -> rollTo(pose.getRoll()))
                .concatMap(v -> moveToAngle(pose.getYaw()));
    }

    private boolean isReadyForMove(Integer index) {
        // Passes once the state index equals 2, or at once if moving was set meanwhile.
        return isMoving() || ValueUtil.isEqual(index, 2);
    }

    public final Completable pauseAtPoint() {
        // Location point 3 is the pause used by finish; errors are logged and completed while
        // connected.
        return stabilizer.controlLocationPoint(3).ignoreElements().onErrorComplete(errorHandler("暂停位置定点"));
    }

    private Observable<Boolean> resumeWithWorkingMode(WorkingMode mode) {
        // Skips the mode command when the device already reports L.
        if (mode == WorkingMode.L) {
            return Observable.just(true);
        } else {
            return switchWorkingMode(WorkingMode.L);
        }
    }

    public final Completable restoreMode(WorkingMode workingMode) {
        return switchWorkingMode(workingMode)
                .ignoreElements()
                .onErrorComplete(errorHandler("恢复工作模式"));
    }

    public final void unlockAndClearState() {
        // Runs on subscription of each moveSequence, so a new sequence starts unmarked and drops
        // anything held in disposables.
        moving.set(false);
        disposables.clear();
    }

    public final Observable<WorkingMode> resolveMode() {
        // Crane-family models always use PF without asking the device; others read the mode live.
        switch (stabilizer.getModel()) {
            case CRANE:
            case CRANE2:
            case CRANE_M:
            case CRANE_PLUS:
                return Observable.just(WorkingMode.PF);
            default:
                return currentMode();
        }
    }

    public final void markBusy() {
        moving.set(true);
    }

    private Observable<Boolean> moveBackwardFor(MoveParams params, Boolean v) {
        return moveBackward(params.isBackBeforeMoving());
    }

    public final Predicate<Throwable> errorHandler(String msg) {
        // Used with onErrorComplete: true completes quietly, false lets the error pass downstream.
        return e -> handleError(msg, e);
    }

    private boolean handleError(String msg, Throwable e) throws Exception {
        DebugLogger.logError(e, msg);
        // The error is swallowed only while still connected; after a disconnect it propagates.
        return isConnected();
    }

    private static Point2 mapPointUnchecked(MoveParams.MoveMode moveMode, Point2 basePoint, Point2 point) {
        // In TO mode the point is an offset from the base pose; any other mode uses the point as
        // given.
        if (moveMode == MoveParams.MoveMode.TO) {
            return applyOffset(basePoint, point);
        }
        return point;
    }

    private static Integer nextCountUnchecked(AtomicInteger index, Boolean v) {
        // Emits 1, 2, 3 and so on per finished pose, whatever the success value was.
        return index.incrementAndGet();
    }

}
