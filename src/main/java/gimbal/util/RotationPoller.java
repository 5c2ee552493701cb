package gimbal.util;

import androidx.annotation.FloatRange;

import com.dorratec.device.Stabilizer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Reads the current angle of an axis from the stabilizer, then periodically sends it new target angles
 */
public class RotationPoller {
    /**
     * One tick every 10 ms; with the reset at 20 ticks in wrapTick, a target is sent at most every
     * 200 ms.
     */
    public static final int PERIOD_MS = 10;
    public static final int STEP = 1;
    public static final float FILTER_WEIGHT = 0.2f;
    public static final float FILTER_GAIN = 0.6f;
    public static final float DEADBAND = 0.01f;
    public static final int ANGLE_MAX = 0xffff;


    public Stabilizer stabilizer;
    public Disposable subscription; // control the lifecycle of polling started by start()

    // params controlling the current pan/tilt velocities
    public float speed; // in [-1, 1]
    public float factor; // in [0, 1]

    public float currentAngle;
    public int tickCount; // ticks since the last target was sent

    public RotationPoller(final Stabilizer stabilizer) {
        super();
        this.stabilizer = stabilizer;
    }

    public static RotationPoller create(final Stabilizer stabilizer) {
        return new RotationPoller(stabilizer);
    }

    /**
     * Keeps tickCount in 0..19; isReady passes a value only on the tick where it wrapped back to
     * 0.
     */
    public final void wrapTick() {
        if (tickCount >= 20) {
            tickCount = 0;
        }
    }

    public final float getMaxRaw() {
        return 13107.0f;
    }

    /**
     * About 655.35 raw units, five percent of getMaxRaw().
     */
    public final float getScaledSpeed() {
        return getMaxRaw() * 0.049999997f;
    }

    // advances the current angle by a step derived from speed and factor;
    // returns -1 when the step is too small to be sent
    public final int nextAngle() {
        tickCount++;
        // Example: speed 0.5 and factor 1 give a target of about 327.7 and a delta of (0.6 * 1 +
        // 0.1) * 327.7, about 229.4.
        final float targetValue = getScaledSpeed() * speed;
        final float delta = (factor * FILTER_GAIN + 0.1f) * targetValue;

        final float diffSpeed = Math.abs(delta);
        if (diffSpeed < 1) {
            wrapTick();
            return -1;
        }

        // steps below a tenth of a percent of the full range are skipped
        if (((ANGLE_MAX / 100f) / diffSpeed) > PERIOD_MS) {
            wrapTick();
            return -1;
        } else {
            // Reached only when |delta| is at least about 65.5, that is 655.35 / PERIOD_MS.
            currentAngle += delta;
            if (currentAngle >= (float)ANGLE_MAX) { // roll over on positive
                // Overshoot past the top is carried into the wrapped angle.
                currentAngle -= (float)ANGLE_MAX;
            } else if (currentAngle < 0) { // roll over on negative
                currentAngle += (float)ANGLE_MAX;
            }
            int result = (int)currentAngle;

            wrapTick();
            return result;
        }
    }

    /**
     * @param isPan - pan or tilt
     */
    public void start(boolean isPan) {
        currentAngle = 0.0f;
        tickCount = 0;

        // Disposes any earlier polling so only one interval drives this poller.
        stop();

        final Observable<Integer> stabilizerQuery = isPan
                             ? stabilizer.queryPanAngle()
                             : stabilizer.queryTiltAngle();

        // The queried angle seeds currentAngle, then each query result starts a 10 ms interval.
        // Every tick advances the angle, and only wrapped ticks send a target. Each send is a
        // separate Observable, subscribed in subscribeLogging, and its result is dropped.
        subscription = stabilizerQuery
                .doOnNext(this::setAngle)
                .map(RotationPoller::toPeriod)
                .flatMap(RotationPoller::toIntervalSource)
                .map(this::tick)
                .filter(this::isReady)
                .map(x -> queryPosition(isPan, x))
                .subscribe(RotationPoller::subscribeLogging, Throwable::printStackTrace);
    }

    private static Long toPeriod(Integer _x) {
        return PERIOD_MS * 1L;
    }

    private static ObservableSource<Long> toIntervalSource(Long period) {
        return Observable.interval(period, TimeUnit.MILLISECONDS);
    }

    private void setAngle(Integer x) {
        this.currentAngle = x.intValue();
    }

    private Integer tick(Long _n) {
        return nextAngle();
    }

    private boolean isReady(Integer _x) {
        return tickCount == 0 && _x >= 0;
    }

    private Observable queryPosition(boolean isPan, Integer x) {
        return sendTarget(x, isPan, stabilizer);
    }

    private static void subscribeLogging(Observable<Boolean> ob) {
        ob.subscribe(RotationPoller::acceptResult, Throwable::printStackTrace);
    }

    private static void acceptResult(Boolean _ret) {
        // the result is ignored
    }

    public void stop() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Full factor, so the step uses the largest gain of 0.7.
     */
    public void setSpeed(@FloatRange(from = -1.0, to = 1.0) float speed) {
        setMotion(speed, 1.0f);
    }

    /**
     * Values outside the annotated ranges are stored as given, not clamped.
     */
    public void setMotion(
            @FloatRange(from = -1.0, to = 1.0) float speed,
            @FloatRange(from = 0.0, to = 1.0) float factor
    ) {
        this.speed = speed;
        this.factor = factor;
    }

    public final Observable<Boolean> sendTarget(Integer x, boolean isPan, Stabilizer stabilizer) {
        return isPan
                ? stabilizer.setPanAngle(x)
                : stabilizer.setTiltAngle(x);
    }
}
