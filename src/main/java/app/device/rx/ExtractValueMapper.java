/*
 * Casts each item to HotspotChannelListMessage and emits its channel list; any other item type
 * throws ClassCastException.
 */
package app.device.rx;

import app.device.message.HotspotChannelListMessage;

import io.reactivex.functions.Function;

public final class ExtractValueMapper implements Function {

    public ExtractValueMapper() {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return ((HotspotChannelListMessage) message).getChannels();
    }

    public ExtractValueMapper(int i) {
    }
}
