/*
 * Links the phone's rotation-vector sensor and per-axis speed settings to a DeviceManager. Each
 * axis (index 0 pitch, 1 roll, 2 yaw) keeps a device pair: the first half is in offsets and the
 * second in values, and listeners are told when either half changes. While sensing is on, sensor
 * events become angles relative to the first accepted event. Those angles are kept in lastAngles,
 * and a repeating timer clamps them and sends them to the device. initialize must run before
 * sensing can register anything, and pauseThenResume blocks events and resets the baseline until
 * the device replies to prepare.
 */
package app.orientation2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.core.util.Pair;

import app.core.Timers;

import app.callback.ValueCallback2;

import app.util.Logger;

import com.dorratec.device.DeviceManager;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;

public class SensorHelper {
    public static final String TAG = "SensorHelper";
    /**
     * Process-wide cache of the support check; null until the first check.
     */
    public static Boolean sensorSupported;
    /**
     * The plain listeners receive values[i] (the pair's second half); the "Other" listeners
     * receive offsets[i] (the first half).
     */
    public OrientationListener pitchCallback;
    public OrientationListener pitchOtherCallback;
    public OrientationListener rollCallback;
    public OrientationListener rollOtherCallback;
    public OrientationListener yawCallback;
    public OrientationListener yawOtherCallback;

    public boolean portraitMode;
    public SensorManager sensorManager;
    public Sensor orientationSensor;
    public SensorEventListener sensorListener = null;

    /**
     * Indexed 0 pitch, 1 roll, 2 yaw, like values below.
     */
    public int[] offsets = {0, 0, 0};
    public int[] values = {0, 0, 0};
    public Timers.TimerTask2 timerDisposable;

    /**
     * Set by enableSensing and cleared by stopSensing; applyAngle sends nothing while it is false.
     */
    public boolean started = false;
    /**
     * Records an enable request made during a pause, so that resumeFromDelay can start sensing.
     */
    public boolean needReEnable = false;
    public boolean sensorPaused = false;
    /**
     * Zero means no event has been accepted since startSensing; it marks the start of a 100 ms
     * window in which events are dropped.
     */
    public long lastEventTime = 0;
    /**
     * Newest relative angles, read on each timer tick; null after start, pause or stop until a
     * valid event arrives.
     */
    public float[] lastAngles;
    /**
     * Counts consecutive failed pitch reads; only a successful pitch read resets it.
     */
    public int retryCount = 0;
    public final DeviceManager device;

    public interface OrientationListener {
        void notify(int value);
    }

    /**
     * Support means that a rotation-vector sensor exists and a throwaway listener can be
     * registered on it. The answer is cached statically, so later calls return the first result
     * whatever context they pass.
     */
    public static boolean isSensorSupported(Context context) {
        if (sensorSupported != null) return sensorSupported;

        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor;
        boolean registered;
        if (sm != null && (sensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)) != null) {
            SensorEventListener dummy = new SensorEventListener() {
                @Override public void onSensorChanged(SensorEvent event) { }
                @Override public void onAccuracyChanged(Sensor sensor, int accuracy) { }
            };

            registered = sm.registerListener(dummy, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            sm.unregisterListener(dummy);
        } else {
            registered = false;
        }

        sensorSupported = registered;
        return registered;
    }

    /**
     * Each setter calls the new listener at once with the cached value, so it shows the current
     * state without waiting for the device.
     */
    public void setPitchCallback(OrientationListener cb) {
        pitchCallback = cb;
        if (cb != null) cb.notify(values[0]);
    }

    public void setPitchOtherCallback(OrientationListener cb) {
        pitchOtherCallback = cb;
        if (cb != null) cb.notify(offsets[0]);
    }

    public void setRollCallback(OrientationListener cb) {
        rollCallback = cb;
        if (cb != null) cb.notify(values[1]);
    }

    public void setRollOtherCallback(OrientationListener cb) {
        rollOtherCallback = cb;
        if (cb != null) cb.notify(offsets[1]);
    }

    public void setYawCallback(OrientationListener cb) {
        yawCallback = cb;
        if (cb != null) cb.notify(values[2]);
    }

    public void setYawOtherCallback(OrientationListener cb) {
        yawOtherCallback = cb;
        if (cb != null) cb.notify(offsets[2]);
    }

    public SensorHelper() {
        device = DeviceManager.Companion.getInstance();
    }

    /**
     * Portrait mode is updated on every call, but the sensor lookup runs only while sensorManager
     * is null, that is, on the first call or after release. orientationSensor stays null when no
     * such sensor exists, and registerListener then does nothing.
     */
    public void initialize(Context context, boolean portrait) {
        portraitMode = portrait;
        if (sensorManager == null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            }
        }
    }

    public void bindDevice() {
        // All six listeners are dropped, so callers must register them again afterwards;
        // SettingsPresenterImpl.refreshCallbacks does this.
        pitchCallback = pitchOtherCallback = rollCallback = rollOtherCallback = yawCallback = yawOtherCallback = null;

        device.getPitchSpeed(new ValueCallback2<Pair<Integer, Integer>>() {
            @Override
            public void call(Pair<Integer, Integer> pitch) {
                offsets[0] = pitch.first;
                values[0] = pitch.second;
                if (pitchCallback != null) pitchCallback.notify(values[0]);
                if (pitchOtherCallback != null) pitchOtherCallback.notify(offsets[0]);
                retryCount = 0;
            }

            @Override
            public void onError4(Throwable e) {
                // A pitch failure reruns the whole bindDevice, which re-requests all three axes
                // and clears the listeners again, at most 3 times in a row.
                if (retryCount < 3) {
                    retryCount++;
                    bindDevice();
                }
            }
        });

        device.getRollSpeed(new ValueCallback2<Pair<Integer, Integer>>() {
            @Override
            public void call(Pair<Integer, Integer> roll) {
                offsets[1] = roll.first;
                values[1] = roll.second;
                if (rollCallback != null) rollCallback.notify(values[1]);
                if (rollOtherCallback != null) rollOtherCallback.notify(offsets[1]);
            }

            @Override
            public void onError4(Throwable e) { }
        });

        device.getYawSpeed(new ValueCallback2<Pair<Integer, Integer>>() {
            @Override
            public void call(Pair<Integer, Integer> yaw) {
                offsets[2] = yaw.first;
                values[2] = yaw.second;
                if (yawCallback != null) yawCallback.notify(values[2]);
                if (yawOtherCallback != null) yawOtherCallback.notify(offsets[2]);
            }

            @Override
            public void onError4(Throwable e) { }
        });
    }

    public void enableSensing() {
        // Repeated calls are ignored while started. During a pause the start is deferred until
        // resumeFromDelay.
        if (started) return;
        started = true;

        if (sensorPaused) {
            needReEnable = true;
        } else {
            startSensing();
        }
    }

    /**
     * Clearing lastEventTime restarts the 100 ms warm-up window. The timer resends the last angles
     * on every tick whether or not new events came in. The closing pauseThenResume holds events
     * back and resets the baseline until the device replies, so the first event accepted after
     * that becomes the zero point.
     */
    public final void startSensing() {
        lastEventTime = 0;
        registerListener();

        timerDisposable = Timers.repeatForever(0, 100, new Timers.ErrorListener() {
            @Override
            public void onTick(Long tick) {
                if (lastAngles != null) {
                    applyAngle(lastAngles);
                }
            }

            @Override
            public void onComplete() { }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onSubscribe(Disposable d) { }
        });

        pauseThenResume();
    }

    /**
     * Maps getRotationFromReference's indices to device axes. In landscape, angles [10, 30, -60]
     * give pitch -60, roll -30 and yaw 10, each within its clamp range. In portrait, pitch comes
     * from index 1 and roll from index 2, without negation.
     */
    public final void applyAngle(float[] angles) {
        if (!started) return;
        Logger.debug("SensorHelper", "mobile angle: " + Arrays.toString(angles));
        if (!started) return;

        if (portraitMode) {
            float pitch = clampAngle(-90, 90, angles[1]);
            float roll = clampAngle(-45, 45, angles[2]);
            float yaw = clampAngle(-180, 180, angles[0]);
            device.setMobileAngle(pitch, roll, yaw, null);
        } else {
            float pitch = clampAngle(-90, 90, angles[2]);
            float roll = clampAngle(-45, 45, -angles[1]);
            float yaw = clampAngle(-180, 180, angles[0]);
            device.setMobileAngle(pitch, roll, yaw, null);
        }
    }

    /**
     * Wraps once into ±180 and then clamps: 200 in -45..45 becomes -160 and then -45, and -190 in
     * -180..180 becomes 170.
     */
    public final float clampAngle(float min, float max, float angle) {
        if (Math.abs(angle) > 180.0f) angle += (angle < 0.0f ? 1 : -1) * 360;
        return angle > max ? max : (angle < min ? min : angle);
    }

    public final void registerListener() {
        // One listener object is created and reused, so register and unregister always refer to
        // the same instance.
        if (sensorListener == null) {
            sensorListener = new SensorEventListener() {
                @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
                @Override public void onSensorChanged(SensorEvent event) {
                    handleSensorEvent(event);
                }
            };
        }
        if (orientationSensor != null && sensorManager != null) {
            // The last argument is the sampling period in microseconds, here 100 ms.
            sensorManager.registerListener(sensorListener, orientationSensor, 100000);
        }
    }

    public final void unregisterListener() {
        if (orientationSensor != null && sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Events are dropped while paused and during the first 100 ms after the first event since
     * startSensing. lastEventTime is set only once, so after that window every event goes through.
     * A null result, from a non-rotation-vector event, keeps the previous angles.
     */
    public final void handleSensorEvent(SensorEvent event) {
        if (sensorPaused) return;
        if (lastEventTime == 0) {
            lastEventTime = System.currentTimeMillis();
        }

        if (System.currentTimeMillis() - lastEventTime < 100) return;

        float[] angles = OrientationMath.getRotationFromReference(event);
        if (angles != null) lastAngles = angles;
    }

    /**
     * Clearing lastAngles stops the timer from sending old angles, and the reset makes the next
     * accepted event the new baseline. Success and error both call resumeFromDelay, so a failed
     * prepare still ends the pause.
     */
    public void pauseThenResume() {
        sensorPaused = true;
        lastAngles = null;
        OrientationMath.reset();
        device.prepare(new ValueCallback2<Void>() {
            public void call(Void v) {
                resumeFromDelay();
            }
            public void onError4(Throwable e) {
                resumeFromDelay();
            }
        }, 1000L);
    }

    public final void resumeFromDelay() {
        sensorPaused = false;
        // An enable that came in during the pause starts sensing now, but only if stopSensing has
        // not run since then.
        if (needReEnable) {
            needReEnable = false;
            if (started) startSensing();
        }
    }

    /**
     * Each update method stores one half of the axis pair and sends both halves. updatePitch(30)
     * with offsets[0]=5 sends (5, 30). Listeners are not notified of local changes.
     */
    public void updatePitch(int value) {
        values[0] = value;
        device.setPitchSpeed(offsets[0], value, new FlagCallbackA());
    }

    public void updatePitchOther(int value) {
        offsets[0] = value;
        device.setPitchSpeed(value, values[0], new FlagCallbackB());
    }

    public void updateRoll(int value) {
        values[1] = value;
        device.setRollSpeed(offsets[1], value, new FlagCallbackD());
    }

    public void updateRollOther(int value) {
        offsets[1] = value;
        device.setRollSpeed(value, values[1], new FlagCallbackE());
    }

    public void updateYaw(int value) {
        values[2] = value;
        device.setYawSpeed(offsets[2], value, new FlagCallbackF());
    }

    public void updateYawOther(int value) {
        offsets[2] = value;
        device.setYawSpeed(value, values[2], new FlagCallbackC());
    }

    /**
     * Does nothing unless started. It leaves sensorPaused and needReEnable as they are, so a
     * pending resume will not restart sensing once started is false.
     */
    public void stopSensing() {
        if (!started) return;
        started = false;

        unregisterListener();
        lastAngles = null;
        OrientationMath.reset();
        Timers.cancelTask(timerDisposable);
    }

    /**
     * Afterwards sensorManager is null, so initialize must run again before sensing can register a
     * listener.
     */
    public void release() {
        stopSensing();
        timerDisposable = null;
        sensorManager = null;
        orientationSensor = null;
        sensorListener = null;
        pitchCallback = null;
        pitchOtherCallback = null;
        rollCallback = null;
        rollOtherCallback = null;
        yawCallback = null;
        yawOtherCallback = null;
    }

    /**
     * These static sinks receive the results forwarded by the FlagCallback classes; their bodies
     * are empty, so the results have no effect.
     */
    public static void onFlagA(Boolean setVal) {
    }

    public static void onFlagB(Boolean setVal2) {
    }

    public static void onFlagC(Boolean setGimbal) {
    }

    public static void onFlagD(Boolean setGimbal2) {
    }

    public static void onFlagE(Boolean zoomSet) {
    }

    public static void onFlagF(Boolean zoomSet2) {
    }

    public static void onFlagG(Boolean motionChange) {
    }

    public static void onFlagH(Boolean motionChange2) {
    }

    public static void onFlagI(Boolean syncResult) {
    }

    public static void onFlagJ(Boolean syncResult2) {
    }

    public static void onFlagK(Boolean filterSet) {
    }

    public static void onFlagL(Boolean filterSet2) {
    }
}
