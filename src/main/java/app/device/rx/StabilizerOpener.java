/*
 * Parses each String item with the static Stabilizer.parseString and emits the parsed result.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerOpener implements Function {
    public StabilizerOpener() {
    }

    public StabilizerOpener(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.parseString((String) obj);
    }
}
