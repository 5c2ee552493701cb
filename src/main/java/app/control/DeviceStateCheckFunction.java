/*
 * Casts its input to DeviceState and maps every such value, null included, to Boolean.TRUE.
 */
package app.control;

import io.reactivex.functions.Function;

import reply.DeviceState;

public final class DeviceStateCheckFunction implements Function {

    public DeviceStateCheckFunction() {
    }

    public Object apply(Object obj) {
        DeviceState state = (DeviceState) obj;
        return Boolean.TRUE;
    }
}
