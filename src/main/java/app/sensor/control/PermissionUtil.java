package app.sensor.control;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.dorratec.device.DeviceManager;

/**
 * Motion control of the gimbal by the phone's own rotation (rotation-vector sensor). While it is
 * enabled and started, each reading is turned into angles from the pose at start; the gimbal is
 * moved to those angles scaled by the chosen speeds (yaw by the high speed, pitch by the low
 * speed, roll by the speed; max mode keeps a second set of speeds), and the listeners hear the
 * averaged angles. The values are percentages of the phone's own turn: 50 follows it one to one.
 */
public class PermissionUtil implements SensorEventListener {

    /** Hears one value. */
    public interface IntListener {
        void onValue(int value);
    }

    /** Readings averaged for the listeners. */
    public static final int AVERAGE_OF = 5;
    /** At most one move command per this many milliseconds. */
    public static final long MOVE_INTERVAL_MS = 100L;
    /** The speed that follows the phone one to one. */
    public static final int UNIT_SPEED = 50;

    public SensorManager sensorManager;
    public Sensor sensor;
    public boolean enabled;
    public boolean started;
    public boolean registered;
    public long lastMoveTime;

    public int lowSpeed = UNIT_SPEED;
    public int highSpeed = UNIT_SPEED;
    public int speed = UNIT_SPEED;
    public int maxModeLowSpeed = 2 * UNIT_SPEED;
    public int maxModeHighSpeed = 2 * UNIT_SPEED;
    public int maxModeSpeed = 2 * UNIT_SPEED;
    /** The last speed setters called decide which set drives the gimbal. */
    public boolean maxMode;

    public final float[][] history = new float[AVERAGE_OF][];
    public int historyCount;

    public IntListener targetSpeedListener;
    public IntListener lowSpeedListener;
    public IntListener speedListener;
    public IntListener maxModeTargetSpeedListener;
    public IntListener maxModeLowSpeedListener;
    public IntListener maxModeSpeedListener;

    /** Whether the phone can drive the gimbal by its motion: it has a rotation-vector sensor. */
    public static boolean hasPermission(Context context) {
        if (context == null) {
            return false;
        }
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)) {
            return false;
        }
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null;
    }

    /** Finds the sensor; with enable, motion control is switched on at once. */
    public void init(Context context, boolean enable) {
        sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        enabled = enable;
    }

    public void start() {
        started = true;
        update();
    }

    public void pause() {
        started = false;
        update();
    }

    public void enable() {
        enabled = true;
        update();
    }

    public void disable() {
        enabled = false;
        update();
    }

    public void release() {
        started = false;
        enabled = false;
        update();
        targetSpeedListener = lowSpeedListener = speedListener = null;
        maxModeTargetSpeedListener = maxModeLowSpeedListener = maxModeSpeedListener = null;
    }

    /** Listens to the sensor exactly while enabled and started; each new run starts from the pose then. */
    public final void update() {
        boolean want = enabled && started && sensor != null;
        if (want && !registered) {
            SensorOrientation.reset();
            historyCount = 0;
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        } else if (!want && registered) {
            sensorManager.unregisterListener(this);
            registered = false;
        }
    }

    public void setLowSpeed(int value) {
        lowSpeed = value;
        maxMode = false;
    }

    public void setHighSpeed(int value) {
        highSpeed = value;
        maxMode = false;
    }

    public void setSpeed(int value) {
        speed = value;
        maxMode = false;
    }

    public void setMaxModeLowSpeed(int value) {
        maxModeLowSpeed = value;
        maxMode = true;
    }

    public void setMaxModeHighSpeed(int value) {
        maxModeHighSpeed = value;
        maxMode = true;
    }

    public void setMaxModeSpeed(int value) {
        maxModeSpeed = value;
        maxMode = true;
    }

    public void setTargetSpeedListener(IntListener listener) {
        targetSpeedListener = listener;
    }

    public void setLowSpeedListener(IntListener listener) {
        lowSpeedListener = listener;
    }

    public void setSpeedListener(IntListener listener) {
        speedListener = listener;
    }

    public void setMaxModeTargetSpeedListener(IntListener listener) {
        maxModeTargetSpeedListener = listener;
    }

    public void setMaxModeLowSpeedListener(IntListener listener) {
        maxModeLowSpeedListener = listener;
    }

    public void setMaxModeSpeedListener(IntListener listener) {
        maxModeSpeedListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Angles in degrees from the pose at start: yaw, pitch, roll.
        float[] euler = SensorOrientation.getQuaternionEuler(event);
        if (euler == null) {
            return;
        }
        onAngles(euler[0], euler[1], euler[2]);
    }

    /** Moves the gimbal after the phone and reports the averaged angles. */
    public final void onAngles(float yaw, float pitch, float roll) {
        history[historyCount % AVERAGE_OF] = new float[]{yaw, pitch, roll};
        historyCount++;
        int n = Math.min(historyCount, AVERAGE_OF);
        float[] sum = new float[3];
        for (int i = 0; i < n; i++) {
            for (int axis = 0; axis < 3; axis++) {
                sum[axis] += history[i][axis];
            }
        }
        int averageYaw = Math.round(sum[0] / n);
        int averagePitch = Math.round(sum[1] / n);
        int averageRoll = Math.round(sum[2] / n);
        notify(targetSpeedListener, averageYaw);
        notify(maxModeTargetSpeedListener, averageYaw);
        notify(lowSpeedListener, averagePitch);
        notify(maxModeLowSpeedListener, averagePitch);
        notify(speedListener, averageRoll);
        notify(maxModeSpeedListener, averageRoll);

        long now = SystemClock.elapsedRealtime();
        if (now - lastMoveTime < MOVE_INTERVAL_MS || !DeviceManager.isConnected()) {
            return;
        }
        lastMoveTime = now;
        float yawScale = (maxMode ? maxModeHighSpeed : highSpeed) / (float) UNIT_SPEED;
        float pitchScale = (maxMode ? maxModeLowSpeed : lowSpeed) / (float) UNIT_SPEED;
        float rollScale = (maxMode ? maxModeSpeed : speed) / (float) UNIT_SPEED;
        DeviceManager.getInstance().moveGimbal(averagePitch * pitchScale, averageRoll * rollScale,
                averageYaw * yawScale, (Object) null);
    }

    private static void notify(IntListener listener, int value) {
        if (listener != null) {
            listener.onValue(value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
