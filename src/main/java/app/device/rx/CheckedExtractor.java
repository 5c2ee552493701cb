/*
 * Takes the checked flag from each ControlDeviceCheckMessage and emits whatever isChecked returns
 * in place of the whole message.
 */
package app.device.rx;

import app.device.message.ControlDeviceCheckMessage;

import io.reactivex.functions.Function;

public final class CheckedExtractor implements Function {
    public CheckedExtractor() {
    }

    public CheckedExtractor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ControlDeviceCheckMessage) obj).isChecked();
    }
}
