/*
 * Maps each UsbMediaCommand message to its getUsbStatus result; any other item type fails the
 * cast.
 */
package app.device.rx;

import app.device.message.UsbMediaCommand;

import io.reactivex.functions.Function;

public final class UsbStatusExtractor implements Function {
    public UsbStatusExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((UsbMediaCommand) obj).getUsbStatus();
    }

    public UsbStatusExtractor(int i) {
    }
}
