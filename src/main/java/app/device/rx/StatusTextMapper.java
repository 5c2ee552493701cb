/*
 * Rx function that replaces each SendActiveInfo message with the state string it carries.
 */
package app.device.rx;

import app.device.message.SendActiveInfo;

import io.reactivex.functions.Function;

/**
 * Maps a SendActiveInfo message to its state.
 */
public final class StatusTextMapper implements Function<SendActiveInfo, String> {
    public StatusTextMapper() {}

    /**
     * The int argument is unused.
     */
    public StatusTextMapper(int i) {}

    @Override
    public String apply(SendActiveInfo info) {
        return info.getState();
    }
}
