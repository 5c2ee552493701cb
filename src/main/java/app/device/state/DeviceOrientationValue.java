/*
 * An integer orientation parameter that starts at 0 and logs each value before handing it to
 * BaseParameter.set.
 */
package app.device.state;

import androidx.annotation.RestrictTo;

import app.parameter.BaseParameter;

import debug.DebugLog;

public class DeviceOrientationValue extends BaseParameter<Integer> {
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public DeviceOrientationValue() {
        mValue = 0;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void set(Integer newValue) {
        DebugLog.log("device orientation set integer=", newValue);
        super.set(newValue);
    }
}
