/*
 * Passes each Boolean item to StabilizerConnectionController.justTrue and emits whatever that
 * static call returns.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class BooleanMapper implements Function {
    public BooleanMapper() {
    }

    public BooleanMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return StabilizerConnectionController.justTrue((Boolean) obj);
    }
}
