/*
 * Sends each SettingsMessage through the static Stabilizer.mapSettings and emits the result in
 * place of the raw message.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import message.SettingsMessage;

import io.reactivex.functions.Function;

public final class SettingsMapper implements Function {
    public SettingsMapper() {
    }

    public SettingsMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapSettings((SettingsMessage) obj);
    }
}
