/*
 * Forwards each error from an Rx stream to BleDeviceConnection.logError.
 */
package app.net;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        BleDeviceConnection.logError(throwable);
    }
}
