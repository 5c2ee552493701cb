/*
 * Casts each item to Stabilizer and emits its getSettings value, one call per emission;
 * non-Stabilizer items throw ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerSettingsMapper implements Function {

    public StabilizerSettingsMapper() {
    }

    @Override
    public Object apply(Object stabilizer) throws Exception {
        return ((Stabilizer) stabilizer).getSettings();
    }

    public StabilizerSettingsMapper(int i) {
    }
}
