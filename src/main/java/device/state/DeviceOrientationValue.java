/*
 * Integer parameter for the device orientation. It starts at 0 and logs each new value before
 * storing it through BaseParameter.set.
 */
package device.state;

import androidx.annotation.RestrictTo;

import app.camera.base.LogUtil;
import parameter.BaseParameter;

public class DeviceOrientationValue extends BaseParameter<Integer> {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public DeviceOrientationValue() {
        super();
        value = 0;
    }


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Override
    public void set(Integer newValue) {
        LogUtil.log("device orientation set integer=",newValue) ;
        super.set(newValue);
    }

}
