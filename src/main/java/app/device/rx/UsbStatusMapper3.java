/*
 * Converts each UsbStatus item with the static DeviceManager.mapUsbStatus and emits the result;
 * items of any other type fail the cast.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.usb.command.UsbStatus;

import io.reactivex.functions.Function;

public final class UsbStatusMapper3 implements Function {
    public UsbStatusMapper3() {
    }

    public UsbStatusMapper3(int i) {
    }

    @Override
    public final Object apply(Object status) {
        return DeviceManager.mapUsbStatus((UsbStatus) status);
    }
}
