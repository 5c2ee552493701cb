package app.device.rx;

import app.device.message.BypassDeviceMessage;

import io.reactivex.functions.Function;

/**
 * Emits the result of each BypassDeviceMessage; other item types throw ClassCastException.
 */
public final class BypassResultMapper implements Function {

    public BypassResultMapper() {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return ((BypassDeviceMessage) message).getResult();
    }

    public BypassResultMapper(int i) {
    }
}
