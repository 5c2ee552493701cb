/*
 * Holds the shared state of a render engine: a list of Renderer objects, a render mode, a current
 * effect index and a device orientation, plus an accelerometer listener. initEngine must run
 * first, because it creates the renderer list and registers the listener against the application
 * context. release unregisters that listener. The frame and texture methods return -1 here, and
 * updateValue is left to subclasses.
 */
package com.dorratec.renderengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dorratec.renderengine.bean.TextureFormat;

import java.util.LinkedList;
import java.util.List;

import render.engine.Renderer;

import listeners2.TaskListener;

public abstract class BaseRenderEngine implements IRenderEngine {
    public Context appContext;
    public TaskListener callback;
    public RenderMode renderMode = RenderMode.RENDER_SELECT_EFFECT;
    /**
     * Stays null until initEngine runs, so add, remove, clear and getRenderableById throw
     * NullPointerException if they are called before it.
     */
    public List<Renderer> renderables;

    /**
     * Starts at -1 and changes only through setCurrentIndex; nothing in this class reads it.
     */
    public int currentIndex = -1;
    /**
     * Starts at 0 and nothing in this class assigns it afterwards, so getDeviceOrientation returns
     * 0 unless a subclass or outside code writes the public field.
     */
    public int deviceOrientation = 0;

    public SensorManager sensorManager;
    public Sensor sensor;
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only accelerometer events are handled; values holds the acceleration along the
            // device x, y and z axes in m/s^2.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // The tilt is classified, but the stored orientation is left unchanged
                if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                    if (Math.abs(x) > Math.abs(y)) {
                        return;
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    @Override
    public boolean initEngine(Context context) {
        // A new list is created on every call, so calling initEngine again drops any renderables
        // added before.
        renderables = new LinkedList<>();
        // The application context is kept instead of the caller's context, so the engine does not
        // keep an Activity alive.
        appContext = context.getApplicationContext();
        startOrientationSensor(appContext);
        return true;
    }

    @Override
    public boolean release() {
        // Only the sensor listener is released; the renderables and the callback stay in place.
        stopOrientationSensor();
        return true;
    }

    @Override
    public void setCallback(TaskListener callback) {
        this.callback = callback;
    }

    @Override
    public boolean clearRenderables() {
        renderables.clear();
        return false;
    }

    @Override
    public boolean removeRenderable(Renderer renderer) {
        renderables.remove(renderer);
        return false;
    }

    @Override
    public boolean addRenderable(Renderer renderer) {
        // Null renderers are skipped, so this method never puts null into the list.
        if (renderer != null){
            renderables.add(renderer);
        }
        return false;
    }

    @Override
    public List<Renderer> getRenderables() {
        return renderables;
    }

    @Override
    public int processPreview(byte[] bytes, TextureFormat textureFormat, int width, int height) {
        return -1;
    }

    @Override
    public int submitFrame(byte[] img, TextureFormat imgfmt, int imgw, boolean aiimg, int pw, int ph) {
        return -1;
    }

    @Override
    public void setRenderMode(RenderMode mode) {
        renderMode = mode;
    }

    @Override
    public int convertTexture(int textureid, int rotation, int value) {
        return -1;
    }

    @Override
    public Renderer getRenderableById(int id) {
        for (Renderer renderer : renderables) {
            // Renderers are matched by comparing id with getStatus(), in list order; the first
            // match wins, and null is returned when none matches.
            if (renderer!=null &&id == renderer.getStatus()) {
                return renderer;
            }
        }
        return null;
    }

    /**
     * 横屏竖屏时的不同参数获取
     *
     * @return 暂时统一返回0
     */
    @Override
    public int getDeviceOrientation() {
        return deviceOrientation;
    }

    /**
     * 设置当前效果Index
     * @param currentIndex index
     */
    @Override
    public void setCurrentIndex(int currentIndex){
        this.currentIndex = currentIndex;
    }

    /**
     * 屏幕方向识别传感器
     * @param context context
     */
    public final void startOrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on a device that has no accelerometer.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 停止传感器事件监听
     */
    public final void stopOrientationSensor() {
        // This guard lets release run safely even if startOrientationSensor never ran.
        if (null != sensorManager) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    public abstract void updateValue(int value);
}
