/*
 * An integer work-mode parameter for the device with named mode constants and one check per mode.
 * It starts at MODE_ON and logs each value written through set.
 */
package app.device.state;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.parameter.BaseParameter;

import debug.DebugLog;

/**
 * 设备工作模式
 */
public class DeviceModeValue extends BaseParameter<Integer> {
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_FOLLOW = 2;
    public static final int MODE_LOCK = 3;
    public static final int MODE_SPORT = 5;

    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface DeviceModeDef {}

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public DeviceModeValue() {
        // A new instance reports isOn as true until set is called.
        mValue = MODE_ON;
    }

    public boolean isOn() {
        return MODE_ON == mValue;
    }

    public boolean isOff() {
        return MODE_OFF == mValue;
    }

    /**
     * 是否是运动模式
     * @return true：运动模式
     */
    public boolean isSport() {
        return MODE_SPORT == mValue;
    }

    public boolean isFollow() {
        return MODE_FOLLOW == mValue;
    }

    public boolean isLock() {
        return MODE_LOCK == mValue;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void set(Integer newValue) {
        // Logs before delegating, so the log shows the requested value whatever BaseParameter then
        // does with it.
        DebugLog.log("device set integer=", newValue);
        super.set(newValue);
    }
}
