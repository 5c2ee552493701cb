package app.device.rx;

import app.device.message.HotspotInfoMessage;

import io.reactivex.functions.Function;

/**
 * Casts to HotspotInfoMessage, so any other item type throws ClassCastException.
 */
public final class StatusExtractor implements Function {
    public StatusExtractor() {
    }

    public StatusExtractor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((HotspotInfoMessage) obj).getChannelNumber();
    }
}
