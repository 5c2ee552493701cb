/*
 * Shared base for pushers: it stores the config, stream URL and callback, and keeps a rotation
 * value that an accelerometer listener updates. A non-null context makes the constructor register
 * that listener on the application context, and release() unregisters it. processFrame returns
 * false, which the Pusher contract reads as "continue to the encoder", and setFrameListener
 * ignores its argument. Subclasses supply the remaining Pusher methods and may override
 * setRotation, which every sensor update goes through.
 */
package app.pusher;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dorratec.livepusher.pusher.ImageFormat;

public abstract class BasePusher implements Pusher {


    public Context context = null;
    /**
     * Starts at 90 and keeps its last value until a reading passes the tilt threshold in the
     * sensor listener.
     */
    public int rotation = 90;
    public PusherConfig config = null;
    public SensorManager sensorManager;
    public Sensor sensor;
    public String streamUrl = null;
    public PusherCallback callback = null;

    public BasePusher(Context context) {
        // With a null context nothing is registered and sensorManager stays null, so
        // unregisterSensor later does nothing.
        if (null != context) {
            // Keeps the application context rather than the caller's, so the stored reference does
            // not depend on a shorter-lived context.
            this.context = context.getApplicationContext();
            registerSensor(this.context);
        }
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    @Override
    public void setUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    @Override
    public boolean processFrame(byte[] frame, ImageFormat format, int rotation, int timestamp) {
        // False tells the caller the frame was not consumed here and should still be encoded.
        return false;
    }

    @Override
    public void setConfig(PusherConfig config) {
        this.config = config;
    }

    @Override
    public void setCallback(PusherCallback callback) {
        this.callback = callback;
    }

    @Override
    @Deprecated
    public void setFrameListener(EncodedFrameListener listener) {
    }

    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            //监测加速度传感器，主要获取重力感应数据
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                //x、y、z轴分别对应获取到的数据向量，单位是m/s²
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // Rotation only changes once gravity along x or y exceeds 3 m/s²; a device lying
                // nearly flat keeps its last rotation. The larger axis decides, e.g. x=9.5, y=0.8
                // gives 0, while x=-1, y=-9.6 gives 270.
                if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                    if (Math.abs(x) > Math.abs(y)) {
                        if (x > 0) {
                            setRotation(0);
                        } else {
                            setRotation(180);
                        }
                    } else {
                        if (y > 0) {
                            setRotation(90);
                        } else {
                            setRotation(270);
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Stores sensorManager before registering, so unregisterSensor can later remove the same
     * listener.
     */
    public final void registerSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public void release() {
        unregisterSensor();
    }

    /**
     * Does nothing if registerSensor never ran.
     */
    public final void unregisterSensor() {
        if (null != sensorManager) {
            sensorManager.unregisterListener(sensorListener);
        }
    }
}
