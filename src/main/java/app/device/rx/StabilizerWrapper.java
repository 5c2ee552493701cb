/*
 * Maps each QueryActiveState item through the static Stabilizer.mapActiveState and emits the
 * result; the int constructor argument is ignored.
 */
package app.device.rx;

import app.device.message.QueryActiveState;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerWrapper implements Function {
    public StabilizerWrapper() {
    }

    public StabilizerWrapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapActiveState((QueryActiveState) obj);
    }
}
