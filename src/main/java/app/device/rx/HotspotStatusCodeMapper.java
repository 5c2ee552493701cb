/*
 * Casts each item to HotspotStatusCodeMessage and emits its hotspot status; an item of another
 * type fails the stream with ClassCastException.
 */
package app.device.rx;

import app.device.message.HotspotStatusCodeMessage;

import io.reactivex.functions.Function;

public final class HotspotStatusCodeMapper implements Function {

    public HotspotStatusCodeMapper() {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return ((HotspotStatusCodeMessage) message).getHotspotStatus();
    }

    public HotspotStatusCodeMapper(int i) {
    }
}
