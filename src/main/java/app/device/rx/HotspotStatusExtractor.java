/*
 * Extracts the hotspot status from each HotspotStateMessage and emits what getHotspotStatus
 * returns in place of the message.
 */
package app.device.rx;

import app.device.message.HotspotStateMessage;

import io.reactivex.functions.Function;

public final class HotspotStatusExtractor implements Function {
    public HotspotStatusExtractor() {
    }

    public HotspotStatusExtractor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((HotspotStateMessage) obj).getHotspotStatus();
    }
}
