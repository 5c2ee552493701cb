/*
 * A Function that turns a StabilizerDevice into whatever
 * BleDeviceListDialogFragment.stabilizerOptional returns, typed as Object. The int constructor
 * ignores its argument.
 */
package app.device;

import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;

import java.util.function.Function;

public final class DeviceListItemMapper implements Function<StabilizerDevice, Object> {
    public DeviceListItemMapper() {
    }

    public DeviceListItemMapper(int i) {
    }

    @Override
    public Object apply(StabilizerDevice stabilizerDevice) {
        return BleDeviceListDialogFragment.stabilizerOptional(stabilizerDevice);
    }
}
