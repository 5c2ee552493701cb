/*
 * Stores each emitted SettingsReader into the settings field of the Stabilizer given at
 * construction, so the latest item replaces any earlier one.
 */
package app.device.rx;

import app.settings2.SettingsReader;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Consumer;

public final class ProtocolConfigSetter implements Consumer {
    public final Stabilizer stabilizer;

    public ProtocolConfigSetter(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public final void accept(Object obj) {
        this.stabilizer.settings = (SettingsReader) obj;
    }
}
