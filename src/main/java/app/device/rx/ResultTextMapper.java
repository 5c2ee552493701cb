/*
 * Rx function that replaces each hotspot key message with the key string it holds.
 */
package app.device.rx;

import app.device.message.HotspotKeyMessage;

import io.reactivex.functions.Function;

/**
 * Extracts the hotspot key from a message.
 */
public final class ResultTextMapper implements Function<HotspotKeyMessage, String> {
    public ResultTextMapper() {}

    /**
     * The int argument is unused.
     */
    public ResultTextMapper(int i) {}

    @Override
    public String apply(HotspotKeyMessage message) {
        return message.getKey();
    }
}
