/*
 * Maps each FlagSettingMessage to Boolean.TRUE without reading it; the cast still rejects items of
 * any other type.
 */
package app.device.rx;

import app.device.message.FlagSettingMessage;

import io.reactivex.functions.Function;

public final class StatusToTrueMapper implements Function {
    public StatusToTrueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        FlagSettingMessage flagSettingMessage = (FlagSettingMessage) obj;
        return Boolean.TRUE;
    }

    public StatusToTrueMapper(int i) {
    }
}
