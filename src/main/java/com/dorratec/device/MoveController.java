/*
 * Drives a stabilizer through a sequence of attitude points as RxJava chains, and can stop it
 * again. runMoveObservable builds, on each subscription, a chain that saves the device's starting
 * working mode and prepares the device. It then reads the current attitude as the origin and runs
 * one plan per smoothed path point, in order. Each plan switches the device to mode L, loads the
 * point's angles and motion time, starts the move and polls its status. The cancelled flag and the
 * saved working mode are shared between the running chain, markCancelled and stopAndRun. The
 * static step methods wrap instance calls for the lambdas and ignore their pass-through argument.
 */
package com.dorratec.device;

import app.device.rx.GimbalMath;
import app.device.rx.Point2;
import reporting.ErrorReporter;

import com.dorratec.protocol.constants.FunctionEvent;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MoveController {
    /**
     * Cleared by reset whenever a new move run is subscribed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by markCancelled and cleared by reset on subscription. It is read at the start of every
     * plan and on every status poll.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Holds the mode read when the current run started, or L before any run; stopAndRun puts the
     * device back into this mode.
     */
    public final AtomicReference<WorkingMode> workingMode = new AtomicReference<>(WorkingMode.L);
    /**
     * Must be set through setStabilizer before any chain is built or stopped; only isDeviceBusy
     * checks it for null.
     */
    public Stabilizer stabilizer;

    public static ObservableSource<Boolean> stepState0(MoveController controller, Boolean ignored) {
        return controller.observeState0();
    }

    public static ObservableSource<Boolean> stepCenterBefore(MoveController controller, MoveParams params, Boolean ignored) {
        return controller.delayedCenter(params.backBeforeMoving);
    }

    public static ObservableSource<Boolean> stepApplyAttitude(MoveController controller, Point2 point, Boolean ignored) {
        return controller.applyAttitude(point);
    }

    /**
     * Once cancelled, each remaining point emits TRUE at once, so runMoveChain still counts it.
     * Otherwise each step starts only after the previous one emits: mode L,
     * controlLocationPoint(0), setLocationPoint(1), pitch, roll, yaw, setPointMotionTime, then
     * controlLocationPoint(1). Status polling follows, and setLocationPoint(0) is sent once the
     * point is reached.
     */
    public static ObservableSource<Boolean> buildPlanChain(MoveController controller, Point2 point) {
        if (controller.cancelled.get()) {
            return Observable.just(Boolean.TRUE);
        }
        // sends the point, then polls the move status until it reports 2 or the plan is cancelled
        return controller.observeModeSwitch()
                .concatMap(b -> stepState0(controller, b))
                .concatMap(b -> stepState2(controller, b))
                .concatMap(b -> stepApplyAttitude(controller, point, b))
                .concatMap(b -> controller.observeIndex(point.getTime()))
                .concatMap(b -> stepState1Alt(controller, b))
                .concatMap(MoveController::pollInterval)
                .concatMap(tick -> stepPosition(controller, tick))
                .filter(status -> isPointReached(controller, status))
                .take(1L)
                .concatMap(status -> stepState1(controller, status));
    }

    public static ObservableSource<Boolean> stepModeSwitch(MoveController controller, Boolean ignored) {
        return controller.observeModeSwitch();
    }

    public static ObservableSource<Boolean> stepWorkingMode(MoveController controller, WorkingMode mode) {
        // Plans always run in mode L; if the device already reports L, no command is sent.
        WorkingMode targetMode = WorkingMode.L;
        if (mode == targetMode) {
            return Observable.just(Boolean.TRUE);
        }
        return controller.stabilizer.setWorkingMode(targetMode);
    }

    public static ObservableSource<Long> pollInterval(Boolean ignored) {
        // The ticks never end on their own; the take(1) after the filter in buildPlanChain is what
        // stops polling.
        return Observable.interval(300L, TimeUnit.MILLISECONDS);
    }

    public static ObservableSource<Point2> pathItems(List<Point2> path, Point2 current) {
        // Emits the smoothed path unchanged; the current attitude only decides when emission
        // begins, since it arrives after the origin is copied.
        return Observable.fromIterable(path);
    }

    public static ObservableSource<Boolean> stepState1(MoveController controller, Integer ignored) {
        return controller.observeState1();
    }

    public static ObservableSource<Boolean> stepState2(MoveController controller, Boolean ignored) {
        return controller.observeState2();
    }

    public static ObservableSource<Boolean> stepState1Alt(MoveController controller, Boolean ignored) {
        return controller.observeState1Alt();
    }

    public static void onMoveSubscribe(MoveController controller, Disposable disposable) {
        controller.reset();
    }

    public static ObservableSource<Boolean> startupStep(MoveController controller) {
        // Only SMOOTH4 devices start phone control before a move; any other model passes straight
        // through.
        if (controller.stabilizer.getModel() == Model.SMOOTH4) {
            return controller.stabilizer.beginPhoneControl().andThen(Observable.just(Boolean.TRUE));
        }
        return Observable.just(Boolean.TRUE);
    }

    public static ObservableSource<Integer> stepPosition(MoveController controller, Long tick) {
        return controller.stabilizer.getLocationPointState();
    }

    public static ObservableSource<Point2> stepAttitude(MoveController controller, Boolean ignored) {
        return controller.stabilizer.getAttitude().map(a -> new Point2(a.getYaw(), a.getRoll(), a.getPitch()));
    }

    public static ObservableSource<Boolean> applyRollStep(MoveController controller, Point2 point, Boolean ignored) {
        float roll = point.getRoll();
        return controller.stabilizer.rotateRoll(roll);
    }

    public static ObservableSource<Boolean> applyYawStep(MoveController controller, Point2 point, Boolean ignored) {
        float yaw = point.getYaw();
        return controller.stabilizer.rotateYaw(yaw);
    }

    public static boolean isPointReached(MoveController controller, Integer status) {
        // Status 2 finishes the plan. A cancel also finishes it: after markCancelled, the next 300
        // ms poll passes the filter whatever the status, and the plan ends with
        // setLocationPoint(0).
        return controller.cancelled.get() || Integer.valueOf(2).equals(status);
    }

    public static ObservableSource<Boolean> stepCenter(MoveController controller, boolean backCenter) {
        // With centering off, emits FALSE without sending anything to the device. Reset method 1
        // sends BACK_CENTER; any other value centers by switching to PF mode.
        if (!backCenter) {
            return Observable.just(Boolean.FALSE);
        }
        if (controller.stabilizer.getResetMethod() == 1) {
            FunctionEvent event = FunctionEvent.BACK_CENTER;
            return controller.stabilizer.sendFunctionEvent(event);
        }
        WorkingMode mode = WorkingMode.PF;
        return controller.stabilizer.setWorkingMode(mode);
    }

    public static ObservableSource<Boolean> stepStartup(MoveController controller, WorkingMode mode) {
        return controller.observeStartup();
    }

    public static CompletableSource stepStopSmooth(MoveController controller) {
        // For SMOOTH4 only, ends phone control. A failure is reported with a fixed message, then
        // swallowed while the stabilizer is still connected, and passed downstream when it is not.
        if (controller.stabilizer.getModel() == Model.SMOOTH4) {
            return controller.stabilizer.endPhoneControl().onErrorComplete(e -> {
                ErrorReporter.report(e, "\u7ed3\u675f\u624b\u673a\u63a7\u5236");
                return controller.isDeviceBusy();
            });
        }
        return Completable.complete();
    }

    public static ObservableSource<Integer> runMoveChain(MoveController controller, MoveParams params) {
        // Example: with three smoothed points, the result emits 1, 2, 3 as each plan finishes. In
        // TO mode, a point with yaw 10 and an origin yaw of 30 is sent as 40; in BY mode it is
        // sent as 10.
        List<Point2> path = GimbalMath.smoothPath(params.moveDuration, params.points);
        AtomicInteger count = new AtomicInteger(0);
        Point2 origin = new Point2();
        Observable<WorkingMode> initialMode = controller.observeInitialMode();
        AtomicReference<WorkingMode> modeHolder = controller.workingMode;
        // The mode is saved before anything changes it, so stopAndRun can restore it. Centering,
        // when enabled, runs before the attitude is read, so the origin is the centered position.
        Observable<Point2> points = initialMode.doOnNext(modeHolder::set)
                .flatMap(mode -> stepStartup(controller, mode))
                .flatMap(b -> stepModeSwitch(controller, b))
                .flatMap(b -> stepCenterBefore(controller, params, b))
                .flatMap(b -> stepAttitude(controller, b))
                .doOnNext(origin::copyFrom)
                .concatMap(current -> pathItems(path, current));
        // Plans run one at a time in path order through concatMap. The origin is already filled in
        // when the first point reaches the map. Because reset runs on subscribe, a markCancelled
        // made before subscribing does not affect this run.
        MoveParams.MoveMode moveMode = params.moveMode;
        return points.map(point -> {
                    if (moveMode == MoveParams.MoveMode.TO) {
                        return addAttitude(origin, point);
                    }
                    return point;
                })
                .concatMap(point -> controller.runPlan(point))
                .map(b -> count.incrementAndGet())
                .doOnSubscribe(disposable -> onMoveSubscribe(controller, disposable));
    }

    /**
     * Disposes nothing: the running plan notices the flag at its next poll, and each later plan is
     * skipped at its start.
     */
    public final void markCancelled() {
        cancelled.set(true);
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final void reset() {
        cancelled.set(false);
        disposables.clear();
    }

    public void setStabilizer(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    /**
     * True only when a stabilizer is set and connected. stopAndRun and the error predicates both
     * branch on it.
     */
    public final boolean isDeviceBusy() {
        Stabilizer stabilizer = this.stabilizer;
        return stabilizer != null && stabilizer.isConnected();
    }

    public Observable<Integer> runMoveObservable(MoveParams params) {
        // Deferred so that each subscription gets its own path, counter and origin.
        return Observable.defer(() -> runMoveChain(this, params));
    }

    /**
     * Without a connected stabilizer, afterStop runs at once on the caller's thread and any
     * exception is printed. Otherwise it pauses the point move and restores the saved mode, then
     * waits 1 s, ends SMOOTH4 phone control and optionally centers, all on the io scheduler.
     * Errors are dropped, and afterStop runs on the main thread through doFinally.
     */
    public void stopAndRun(boolean stopTipVisible, Action afterStop) {
        if (!isDeviceBusy()) {
            try {
                afterStop.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        pauseAtPoint()
                .andThen(restoreWorkingMode(workingMode.get()))
                .delay(1000, TimeUnit.MILLISECONDS)
                .andThen(stopHandheld())
                .andThen(delayedCenter(stopTipVisible).ignoreElements())
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(afterStop)
                .subscribe();
    }

    public final Function<Point2, Point2> attitudeMapper(MoveParams.MoveMode mode, Point2 origin) {
        return point -> {
            if (mode == MoveParams.MoveMode.TO) {
                return addAttitude(origin, point);
            }
            return point;
        };
    }

    public final Predicate<Throwable> errorPredicate(String message) {
        // For onErrorComplete: reports the error with the given message, then completes while the
        // stabilizer is connected; when it is disconnected, the error continues downstream.
        return e -> {
            ErrorReporter.report(e, message);
            return isDeviceBusy();
        };
    }

    public Observable<Boolean> runPlan(Point2 point) {
        // Deferred, so the cancel check in buildPlanChain happens when concatMap reaches this
        // point, not when the path is built.
        return Observable.defer(() -> buildPlanChain(this, point));
    }

    public final Completable pauseAtPoint() {
        // Only completion matters; the emitted results are discarded.
        return stabilizer.controlLocationPoint(3)
                .ignoreElements()
                .onErrorComplete(errorPredicate("暂停位置定点"));
    }

    public final Completable restoreWorkingMode(WorkingMode mode) {
        return stabilizer.setWorkingMode(mode)
                .ignoreElements()
                .onErrorComplete(errorPredicate("恢复工作模式"));
    }

    public Completable stopHandheld() {
        return Completable.defer(() -> stepStopSmooth(this));
    }

    public Observable<Boolean> delayedCenter(boolean backCenter) {
        // The delay shifts the emitted result, so the next step starts 1.5 s after centering
        // answers. With centering off, the FALSE is delayed in the same way.
        return Observable.defer(() -> stepCenter(this, backCenter)).delay(1500, TimeUnit.MILLISECONDS);
    }

    public Observable<Boolean> applyAttitude(Point2 point) {
        // Sends pitch, then roll, then yaw, each only after the previous command emits.
        return applyPitchValue(point.getPitch())
                .concatMap(a -> applyRollStep(this, point, a))
                .concatMap(a -> applyYawStep(this, point, a));
    }

    public final Observable<Boolean> applyPitchValue(float pitch) {
        return stabilizer.rotatePitch(pitch);
    }

    public final Observable<Boolean> applyRollValue(float roll) {
        return stabilizer.rotateRoll(roll);
    }

    public final Observable<Boolean> applyYawValue(float yaw) {
        return stabilizer.rotateYaw(yaw);
    }

    public final Observable<WorkingMode> observeInitialMode() {
        // Crane-series devices start in PF mode without a query; all other devices read the
        // current working mode from the stabilizer.
        switch (stabilizer.getModel()) {
            case CRANE:
            case CRANE2:
            case CRANE_M:
            case CRANE_PLUS:
                return Observable.just(WorkingMode.PF);
            default:
                return stabilizer.getWorkingMode();
        }
    }

    public final Observable<WorkingMode> observeMode() {
        return stabilizer.getWorkingMode();
    }

    public final Observable<Integer> observePosition() {
        return stabilizer.getLocationPointState();
    }

    public final Observable<Boolean> observeState0() {
        return stabilizer.controlLocationPoint(0);
    }

    public final Observable<Boolean> observeState1Alt() {
        return stabilizer.controlLocationPoint(1);
    }

    /**
     * Sent after the point is reached, to end a plan.
     */
    public final Observable<Boolean> observeState1() {
        return stabilizer.setLocationPoint(0);
    }

    /**
     * Sent before the angles of each plan.
     */
    public final Observable<Boolean> observeState2() {
        return stabilizer.setLocationPoint(1);
    }

    public final Observable<Boolean> observeState3() {
        return stabilizer.controlLocationPoint(2);
    }

    public final Observable<Point2> observeAttitude() {
        return stabilizer.getAttitude().map(a -> new Point2(a.getYaw(), a.getRoll(), a.getPitch()));
    }

    public final Observable<Boolean> sendEvent(FunctionEvent event) {
        return stabilizer.sendFunctionEvent(event);
    }

    public Observable<Boolean> observeStartup() {
        return Observable.defer(() -> startupStep(this));
    }

    public final Observable<Boolean> observeModeSwitch() {
        return stabilizer.getWorkingMode()
                .flatMap(mode -> stepWorkingMode(this, mode));
    }

    public final Completable stopAll() {
        return stabilizer.endPhoneControl();
    }

    public final Completable getStopCompletable() {
        return stabilizer.beginPhoneControl();
    }

    public final Observable<Boolean> observeIndex(long position) {
        // The cast keeps the low 32 bits of the time, so values above Integer.MAX_VALUE wrap
        // around.
        return stabilizer.setPointMotionTime((int) position);
    }

    public final Observable<Boolean> setWorkingMode(WorkingMode mode) {
        return stabilizer.setWorkingMode(mode);
    }

    /**
     * Starts from new Point2(b) and adds a's angle only to the axes that Point2.isValid accepts;
     * every other axis keeps b's value. For example, a yaw of 30 with b yaw 10 gives yaw 40.
     */
    public static Point2 addAttitude(Point2 a, Point2 b) {

        Point2 point2 = new Point2(b);
        if (Point2.isValid(point2.pitch)) {
            point2.pitch += a.getPitch();
        }
        if (Point2.isValid(point2.roll)) {
            point2.roll += a.getRoll();
        }
        if (Point2.isValid(point2.yaw)) {
            point2.yaw += a.getYaw();
        }

        return point2;
    }
}
