/*
 * Rx function for flatMap that hands each UsbStatus to the static DeviceManager.mapUsbStatus and
 * continues with the Boolean source returned.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.usb.command.UsbStatus;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class UsbStatusMapper implements Function<UsbStatus, ObservableSource<Boolean>> {
    public UsbStatusMapper() {}

    /**
     * The int argument is unused.
     */
    public UsbStatusMapper(int i) {}

    @Override
    public ObservableSource<Boolean> apply(UsbStatus status) {
        return DeviceManager.mapUsbStatus(status);
    }
}
