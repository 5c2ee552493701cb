package app.device.rx;

import android.graphics.Point;
import android.graphics.PointF;

import androidx.core.math.MathUtils;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.exception.StabilizerDisconnectionException;
import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Drives the stabilizer toward points that a Callback2 supplies, in one of two ways that start
 * picks from the device config. With tracking nonzero, every 50 ms a point becomes a 0..1000 pixel
 * point, and the device moves there after its track sensitivity is set from the callback's speed.
 * Otherwise the sequence reads axis reversal, switches the working mode to L, prepares, and sends
 * a 0..4096 raw point every 150 ms; when it ends, finish restores the saved mode. Subscriptions
 * stay in disposables until clear.
 */
public class PointController {

    /**
     * Holds the mode syncWorkingMode saw before switching to L, which finish puts back; it is null
     * until a sync has emitted.
     */
    public WorkingMode workingMode;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last sensitivity sent by setSmoothness; it starts at 0, so a first request for 0 sends
     * nothing.
     */
    public float smoothness;

    public PointController() {
    }

    /**
     * getPoint is called once per tick, getSpeed only on the polling path, and onError receives
     * any error that ends either stream.
     */
    public interface Callback2 {
        float getSpeed();
        PointF getPoint();
        void onError(Throwable t);
    }

    /**
     * Caches the value before writing, so a failed write still counts as sent; repeat(2) issues
     * the write twice in a row.
     */
    public final Completable setSmoothness(float value) {
        return getStabilizer()
                .flatMapCompletable(sb -> {
                    if (smoothness != value) {
                        smoothness = value;
                        return sb.setTrackSensitivity(Math.round(value))
                                .repeat(2);
                    }
                    return Completable.complete();
                });
    }

    public final void sendPointToDevice(Point p) {
        // Passes y before x, with 2048 between them, which is the raw value toRawPoint gives for
        // 0.
        DeviceManager.Holder.get().sendPoint(p.y, 2048, p.x, null);
    }

    public final Completable moveTo(Point p) {
        return getStabilizer()
                .flatMapObservable(sb -> sb.setTrackingYaw(p.x, p.y))
                .ignoreElements();
    }

    /**
     * Sensitivity is set before the move starts; completeOnTimeout decides which errors end it
     * quietly.
     */
    public final Completable moveSmoothly(float smoothness, Point p) {
        return setSmoothness(smoothness)
                .andThen(moveTo(p))
                .onErrorResumeNext(PointController::completeOnTimeout);
    }

    public final Completable applyMode(WorkingMode mode) {
        return getStabilizer()
                .flatMapCompletable(sb -> sb.setWorkingMode(mode)
                        .ignoreElements());
    }

    public void clear() {
        disposables.clear();
    }

    /**
     * workingMode is recorded before the filter, so it is saved even when the device is already in
     * L, in which case nothing is sent.
     */
    public final Completable syncWorkingMode() {
        return getStabilizer()
                .flatMapObservable(Stabilizer::getWorkingMode)
                .doOnNext(mode -> this.workingMode = mode)
                .filter(PointController::isNotLocked)
                .flatMapCompletable(mode -> applyMode(WorkingMode.L));
    }

    public void start(Callback2 callback) {
        Objects.requireNonNull(callback, "callback is null");
        Disposable disposable;
        // Any nonzero tracking value selects polling; 0 selects the sequence.
        boolean polling = DeviceManager.Holder.get().getConfig().tracking != 0;
        if (polling) {
            disposable = startPolling(callback);
        } else {
            disposable = startSequence(callback);
        }
        // Keeping the subscription here lets clear stop it.
        disposables.add(disposable);
    }

    /**
     * Reversal flags are copied into reverse and that step completes before the mode sync, prepare
     * and the 150 ms ticker start, so every tick sees them. doFinally runs finish on completion,
     * error or disposal.
     */
    public final Disposable startSequence(Callback2 callback) {
        Reverse reverse = new Reverse(0);
        Observable<Point> observable = getStabilizer()
                .flatMapObservable(new AxisReverseMapper(0))
                .doOnNext(reverse::copyFrom)
                .ignoreElements()
                .andThen(syncWorkingMode())
                .andThen(prepare())
                .andThen(Observable.just(150))
                .flatMap(interval -> tickerFlow(this, interval))
                .map(ignored -> callback.getPoint())
                .map(point -> invertAxes(reverse, point))
                .map(PointController::toRawPoint)
                .doFinally(this::finish);
        return observable.subscribe(this::sendPointToDevice, callback::onError);
    }

    /**
     * flatMapCompletable subscribes each tick's move at once, so a move slower than 50 ms can
     * overlap the next one.
     */
    public final Disposable startPolling(Callback2 callback) {
        Completable completable = ticker(50L)
                .map(ignored -> callback.getPoint())
                .map(PointController::toPixelPoint)
                .flatMapCompletable(p -> moveSmoothly(callback.getSpeed(), p));
        return completable.subscribe(PointController::noop, callback::onError);
    }

    public final Completable prepare() {
        return getStabilizer()
                .flatMapCompletable(new PrepareMapper(0));
    }

    public final Completable resetMode() {
        return getStabilizer()
                .flatMapCompletable(new ResetModeMapper(0));
    }

    public final Single<Stabilizer> getStabilizer() {
        return DeviceManager.Holder.get().observeStabilizer();
    }

    /**
     * Observable.interval first emits after one interval; a tick while disconnected emits
     * StabilizerDisconnectionException, which ends the stream and reaches the callback's onError.
     */
    public final Observable<Boolean> ticker(long interval) {
        return Observable.interval(interval, TimeUnit.MILLISECONDS)
                .flatMap(PointController::connectedOrError);
    }

    public static ObservableSource<Boolean> connectedOrError(Long tick) {
        if (DeviceManager.isConnected()) {
            return Observable.just(true);
        }
        return Observable.error(new StabilizerDisconnectionException());
    }

    public static Observable<Boolean> tickerFlow(PointController controller, long interval) {
        return controller.ticker(interval);
    }

    public static Completable applyModeAsync(PointController controller, WorkingMode mode) {
        return controller.applyMode(mode);
    }

    /**
     * Also mutates the given PointF; inputs -1, 0 and 1 give 0, 2048 and 4096, and nothing clamps
     * values outside that range.
     */
    public static Point toRawPoint(PointF p) {
        // x' = x * 2048 + 2048
        p.x = 2048f * p.x + 2048f;
        p.y = 2048f * p.y + 2048f;
        Point result = new Point();
        result.x = Math.round(p.x);
        result.y = Math.round(p.y);
        return result;
    }

    /**
     * Also mutates its input: x 0.5 gives round(500 * 1.5) = 750, while x 2 is clamped to 1 and
     * gives 1000.
     */
    public static Point toPixelPoint(PointF p) {
        p.x = MathUtils.clamp(p.x, -1.0f, 1.0f);
        p.y = MathUtils.clamp(p.y, -1.0f, 1.0f);
        Point result = new Point();
        result.x = Math.round(500 * (p.x + 1));
        result.y = Math.round(500 * (p.y + 1));
        return result;
    }

    public static PointF applyCorrection(PointController controller, Reverse reverse, PointF p) {
        controller.invertAxes(reverse, p);
        return p;
    }

    public static PointF currentPoint(Callback2 callback, Boolean ignored) {
        return callback.getPoint();
    }

    public static PointF pollPoint(Callback2 callback, Boolean ignored) {
        return callback.getPoint();
    }

    /**
     * y is negated once and again when yaw is reversed, so it then keeps its sign; pitch reversal
     * negates x. With no flags, (0.2, 0.3) becomes (0.2, -0.3).
     */
    public final PointF invertAxes(Reverse reverse, PointF p) {
        p.y *= -1.0f;
        if (reverse.isPitch()) {
            p.x *= -1.0f;
        }
        if (reverse.isYaw()) {
            p.y *= -1.0f;
        }
        return p;
    }

    /**
     * The observer ignores every outcome, and the subscription is not added to disposables, so
     * clear does not cancel it.
     */
    public final void finish() {
        Completable completable = applyWorkingModeIfSet()
                .andThen(resetMode());
        completable.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }

    public final Completable applyWorkingModeIfSet() {
        WorkingMode currentMode = workingMode;
        // Nothing is restored when no mode was recorded or the recorded mode is already L; the
        // local copy is what the lambda later uses.
        if (currentMode == null || currentMode == WorkingMode.L) {
            return Completable.complete();
        }
        return getStabilizer()
                .flatMapObservable(stabilizer -> applyModeTo(currentMode, stabilizer))
                .ignoreElements();
    }

    public static boolean isNotLocked(WorkingMode mode) {
        return mode != WorkingMode.L;
    }

    public static ObservableSource applyModeTo(WorkingMode mode, Stabilizer stabilizer) {
        return stabilizer.setWorkingMode(mode);
    }

    public static void storeWorkingMode(PointController controller, WorkingMode mode) {
        controller.workingMode = mode;
    }

    public static void sendPoint(PointController controller, Point point) {
        controller.sendPointToDevice(point);
    }

    public static void noop() {
    }

    public static void noopAction() throws Exception {
    }

    // Timeouts end the move quietly; other errors are passed on.
    public static CompletableSource completeOnTimeout(Throwable ex) {
        if (ex instanceof TimeoutException) {
            return Completable.complete();
        }
        return Completable.error(ex);
    }

    public static void runFinish(PointController controller) {
        controller.finish();
    }
}
