/*
 * Reads the hotspot on flag from each HotspotChannelListMessage and emits only that value, not the
 * channel list.
 */
package app.device.rx;

import app.device.message.HotspotChannelListMessage;

import io.reactivex.functions.Function;

public final class HotspotOnExtractor implements Function {
    public HotspotOnExtractor() {
    }

    public HotspotOnExtractor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((HotspotChannelListMessage) obj).isHotspotOn();
    }
}
