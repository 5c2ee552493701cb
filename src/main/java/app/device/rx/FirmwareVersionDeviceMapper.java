/*
 * Converts each FirmwareVersion item with the static DeviceManager.mapFirmwareVersion;
 * FirmwareVersion is resolved from this package, because no import names it.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class FirmwareVersionDeviceMapper implements Function {
    public FirmwareVersionDeviceMapper() {
    }

    public FirmwareVersionDeviceMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return DeviceManager.mapFirmwareVersion((FirmwareVersion) obj);
    }
}
