/*
 * Rx function that replaces each hotspot channel message with the channel mode it carries, as an
 * Integer.
 */
package app.device.rx;

import app.device.message.HotspotChannelMessage;

import io.reactivex.functions.Function;

public final class CallResultMapper implements Function<HotspotChannelMessage, Integer> {
    public CallResultMapper() {}

    /**
     * The int argument is ignored.
     */
    public CallResultMapper(int i) {}

    @Override
    public Integer apply(HotspotChannelMessage message) {
        return message.getChannelMode();
    }
}
