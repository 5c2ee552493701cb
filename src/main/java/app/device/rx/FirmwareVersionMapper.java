/*
 * Discards its input and returns the result of queryDetails on the controller's stabilizer; that
 * field is looked up on every apply call rather than captured at construction.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class FirmwareVersionMapper implements Function {
    public final StabilizerConnectionController connectionController;

    public FirmwareVersionMapper(StabilizerConnectionController connectionController) {
        this.connectionController = connectionController;
    }

    @Override
    public final Object apply(Object obj) {
        return this.connectionController.stabilizer.queryDetails();
    }
}
