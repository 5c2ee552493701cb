package app.device.rx;

import app.device.message.HotspotPasswordMessage;

import io.reactivex.functions.Function;

/**
 * Unwraps the password contained in a hotspot password message.
 */
public final class HotspotPasswordMapper implements Function<HotspotPasswordMessage, String> {
    public HotspotPasswordMapper() {}

    public HotspotPasswordMapper(int i) {}

    /**
     * Returns getPassword() unchanged; the mapper neither checks nor alters the value.
     */
    @Override
    public String apply(HotspotPasswordMessage message) {
        return message.getPassword();
    }
}
