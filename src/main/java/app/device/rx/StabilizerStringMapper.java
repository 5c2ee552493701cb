/*
 * Parses each String item through the static Stabilizer.parseString and emits the result; other
 * types fail the cast.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerStringMapper implements Function {
    public StabilizerStringMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.parseString((String) obj);
    }

    public StabilizerStringMapper(int i) {
    }
}
