/*
 * Maps each Boolean emission to the state that the FirmwareViewModel reports for the DeviceInfo
 * fixed at construction. The Boolean is ignored, so every emission triggers a fresh lookup for
 * that same device.
 */
package app.rx.handlers2;

import com.dorratec.device.data.local.entity.DeviceInfo;

import io.reactivex.functions.Function;

public final class DeviceStateMapper implements Function<Boolean, Object> {
    public final DeviceInfo deviceInfo;
    public final FirmwareViewModel deviceManager;

    public DeviceStateMapper(FirmwareViewModel firmwareViewModel, DeviceInfo deviceInfo) {
        this.deviceManager = firmwareViewModel;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Object apply(Boolean value) {
        return this.deviceManager.getDeviceState(this.deviceInfo);
    }
}
