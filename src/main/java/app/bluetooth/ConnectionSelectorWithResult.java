/*
 * Maps a stream of ConnectionResult values onto one fixed RxBleConnection, so a reactive chain can
 * continue with that connection once a result arrives.
 */
package app.bluetooth;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

import ble.ConnectionResult;

// Ignores the emitted value and passes on the held connection.
public final class ConnectionSelectorWithResult implements Function<ConnectionResult, RxBleConnection> {

    public final RxBleConnection connection;

    public ConnectionSelectorWithResult(RxBleConnection connection) {
        this.connection = connection;
    }

    @Override
    public RxBleConnection apply(ConnectionResult result) {
        return connection;
    }
}
