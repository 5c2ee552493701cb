/*
 * Casts each item to HotspotStatusMessage and emits its getHotspotStatus value; any other item
 * type throws ClassCastException.
 */
package app.device.rx;

import app.device.message.HotspotStatusMessage;

import io.reactivex.functions.Function;

public final class JobResultMapper implements Function {

    public JobResultMapper() {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return ((HotspotStatusMessage) message).getHotspotStatus();
    }

    public JobResultMapper(int i) {
    }
}
