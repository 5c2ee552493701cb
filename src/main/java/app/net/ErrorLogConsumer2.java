/*
 * Forwards each error from an Rx stream to BleDeviceConnection.logFailure.
 */
package app.net;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        BleDeviceConnection.logFailure(throwable);
    }
}
