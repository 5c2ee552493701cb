/*
 * RxJava mapping function that ignores each incoming value and replaces it with the result of the
 * wrapped DeviceStateCheck's obtainLocation call.
 */
package app.device.state2;

import com.dorratec.device.connection.DeviceStateCheck;

import io.reactivex.functions.Function;

public final class DeviceStateMapper implements Function {
    public DeviceStateMapper(DeviceStateCheck stateCheck) {
        this.stateCheck = stateCheck;
    }


    @Override
    public final Object apply(Object switchValue) {
        return stateCheck.obtainLocation();
    }

    public final DeviceStateCheck stateCheck;
}
