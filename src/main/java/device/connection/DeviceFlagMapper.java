/*
 * Maps each Boolean, whatever its value, to the result of getFeatureFlags on the stored
 * DeviceManager; the input only triggers the query.
 */
package device.connection;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

/**
 * 获取设备功能标志
 * 当接收到 Boolean 时，获取设备功能特征
 */
public final class DeviceFlagMapper implements Function<Boolean, Object> {

    public final DeviceManager device;

    public DeviceFlagMapper(DeviceManager device) {
        this.device = device;
    }

    @Override
    public Object apply(Boolean connected) throws Exception {
        return device.getFeatureFlags();
    }
}
