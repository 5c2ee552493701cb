/*
 * Casts each item to UsbStatus and emits what the static DeviceManager.mapUsbStatus returns for
 * it, one call per item.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.usb.command.UsbStatus;

import io.reactivex.functions.Function;

public final class UsbStatusDeviceMapper implements Function {

    public UsbStatusDeviceMapper() {
    }

    @Override
    public Object apply(Object usbStatus) throws Exception {
        return DeviceManager.mapUsbStatus((UsbStatus) usbStatus);
    }

    public UsbStatusDeviceMapper(int i) {
    }
}
