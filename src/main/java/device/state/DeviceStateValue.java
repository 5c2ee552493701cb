/*
 * Integer parameter holding the device run state, starting at STATE_RUNNING. set logs each value
 * before storing it, and each is-method compares the stored value with one constant.
 */
package device.state;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.camera.base.LogUtil;
import parameter.BaseParameter;

public class DeviceStateValue extends BaseParameter<Integer> {

    /**
     * No constant has the value 4. A stored 4, or any other value not listed here, makes every
     * is-method return false.
     */
    public static final int STATE_STOPPED = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_LOCKED    = 3;
    public static final int STATE_CALIBRATING = 5;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateDef {

    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public DeviceStateValue() {
        super();
        value = STATE_RUNNING;
    }


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void set(Integer newValue) {
        LogUtil.log("device set integer=",newValue) ;
        super.set(newValue);
    }


    public boolean isRunning() {
        // Each check unboxes value, so the stored value must not be null when these are called.
        return STATE_RUNNING == value.intValue();
    }

    public boolean isStopped() {
        return value.intValue() == STATE_STOPPED;
    }

    public boolean isCalibrating() {
        return STATE_CALIBRATING == value.intValue();
    }

    public boolean isPaused() {
        return STATE_PAUSED == value.intValue();
    }

    public boolean isLocked() {
        return STATE_LOCKED == value.intValue();
    }
}
