/*
 * Holds the camera control mode and manages a PermissionUtil controller across a lifecycle.
 * modeData falls back to rocker the first time it is read, and two derived LiveData report whether
 * the mode is rocker or one of the sensor modes. To drive the controller, the model must observe a
 * LifecycleOwner. onCreate creates and initialises the controller when the permission check
 * passes; onResume and onPause start and pause it only while sensorActive is true, and onDestroy
 * releases it. Bus events for a lost Wi-Fi link or for certain device roles move a sensor mode
 * back to rocker.
 */
package com.dorratec.zyplay.app.cam.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dorratec.zyplay.app.cam.data.CamEvent;
import com.dorratec.zyplay.app.cam.data.CtrlMode;
import com.dorratec.zyplay.app.camera.CameraUtils;
import app.device.events.BleEventBus;
import app.sensor.control.PermissionUtil;

import java.util.Observable;
import java.util.Observer;

/**
 * 状态管理对象
 */
public class SensorViewModel extends AndroidViewModel implements DefaultLifecycleObserver, Observer {
    public MutableLiveData<CtrlMode> modeData = new MutableLiveData<>();
    /**
     * distinctUntilChanged suppresses repeats, so a change from SENSOR to SENSOR_POSTURE does not
     * re-emit sensorModeLive, since both map to true.
     */
    public final LiveData<Boolean> rockerModeLive = Transformations.distinctUntilChanged(
            Transformations.map(modeData, SensorViewModel::isRockerMode));
    public final LiveData<Boolean> sensorModeLive = Transformations.distinctUntilChanged(
            Transformations.map(modeData, SensorViewModel::isSensorMode));

    @Nullable
    public PermissionUtil controller; // 控制工具

    public SensorViewModel(@NonNull Application application) {
        super(application);
        BleEventBus.getInstance().addObserver(this);
    }

    /**
     * Only setSensorEnabled writes this, so onResume restarts the controller only if it was last
     * enabled.
     */
    public boolean sensorActive = false; // 标志陀螺仪当前状态（状态未改变前，陀螺仪已经生效工作或者暂停）

    public void setSensorEnabled(boolean open) {
        // Without a controller this returns before touching sensorActive, so the flag stays false
        // when sensors are unsupported.
        if (controller == null) return;
        sensorActive = open;
        if (open) controller.start();
        else controller.pause();
    }

    /**
     * rocker
     */
    public void resetSensor() {
        if (controller == null) {
            // 如果不支持陀螺仪，手动置零Joystick的位置
            CameraUtils.resetStrengthCallback();
        } else {
            // Re-zeroes the pose: a new run of the controller starts from the phone's pose then.
            controller.pause();
            controller.start();
        }
    }

    @NonNull
    public CtrlMode getCtrlMode() {
        return getModeData().getValue();
    }

    public MutableLiveData<CtrlMode> getModeData() {
        if (modeData.getValue() == null) {
            modeData.setValue(CtrlMode.CTRL_MODE_ROCKER);
        }
        return modeData;
    }

    @Nullable
    public PermissionUtil getController() {
        return controller;
    }

    /**
     * public static
     */
    public static Boolean isSensorMode(CtrlMode value) {
        return value == CtrlMode.CTRL_MODE_SENSOR || value == CtrlMode.CTRL_MODE_SENSOR_POSTURE;
    }

    public static Boolean isRockerMode(CtrlMode value) {
        return value == CtrlMode.CTRL_MODE_ROCKER;
    }

    /**
     * Creates the controller only when the permission check passes and none exists yet, so
     * repeated onCreate calls keep the same instance.
     */
    public final void ensureController() {
        if (isSensorSupported() && controller == null) {
            this.controller = new PermissionUtil();
        }
    }

    public final boolean isCloseMode() {
        return getCtrlMode() == CtrlMode.CTRL_MODE_CLOSE;
    }

    /**
     * sensor
     */
    public boolean isSensorAny() {
        return isSensor() || isPosture();
    }

    public boolean isRocker() {
        return getCtrlMode() == CtrlMode.CTRL_MODE_ROCKER;
    }

    public boolean isSensor() {
        return getCtrlMode() == CtrlMode.CTRL_MODE_SENSOR;
    }

    public boolean isSensorActive() {
        return sensorActive;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        BleEventBus.getInstance().deleteObserver(this);
    }

    /**
     * LifecycleObserver
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        ensureController();
        if (controller == null) return;

        controller.init(getApplication(), false);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (controller != null && isSensorActive()) {
            controller.start();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (controller != null && isSensorActive()) {
            controller.pause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (controller == null) return;
        controller.release();
        controller = null;
    }

    public boolean isPosture() {
        return getCtrlMode() == CtrlMode.CTRL_MODE_SENSOR_POSTURE;
    }

    public boolean isSensorSupported() {
        return PermissionUtil.hasPermission(getApplication().getBaseContext());
    }

    // 需要在主线程调用以下两个方法：
    public void setCtrlMode(CtrlMode value) {
        // Pauses the controller before leaving CTRL_MODE_SENSOR; leaving CTRL_MODE_SENSOR_POSTURE
        // does not pause it.
        if (getCtrlMode() != value) {
            if (isSensor()) {
                setSensorEnabled(false);
            }
            modeData.setValue(value);
        }
    }

    public final void fallbackToRocker() {
        // Only the two sensor modes are changed; rocker and close are left as they are.
        switch (getCtrlMode()) {
            case CTRL_MODE_SENSOR_POSTURE:
            case CTRL_MODE_SENSOR:
                setCtrlMode(CtrlMode.CTRL_MODE_ROCKER);
                break;
            case CTRL_MODE_ROCKER:
            case CTRL_MODE_CLOSE:
                break;
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (!(arg instanceof CamEvent)) return;

        switch ((CamEvent) arg) {
            case EVENT_WIFI_CONNECT:
                break;
            case EVENT_WIFI_DISCONNECT:
                // A disconnect event is ignored while CameraUtils still reports the Wi-Fi link as
                // up.
                if (!CameraUtils.isWifiLinked()) {
                    fallbackToRocker();
                }
                break;
            case EVENT_DEVICE_VIEWER:
            case EVENT_DEVICE_SUBORDINATE_HOST:
                fallbackToRocker();
                break;
        }
    }
}
