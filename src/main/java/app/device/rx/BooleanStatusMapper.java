/*
 * Ignores its input and returns the result of queryState on the controller's stabilizer field,
 * which is read on every apply call rather than at construction.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class BooleanStatusMapper implements Function {
    public final StabilizerConnectionController connectionController;

    public BooleanStatusMapper(StabilizerConnectionController connectionController) {
        this.connectionController = connectionController;
    }

    @Override
    public final Object apply(Object obj) {
        return this.connectionController.stabilizer.queryState();
    }
}
