package app.bluetooth;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

// Ignores the emitted value and passes on the held connection.
public final class ConnectionSelector implements Function<Boolean, RxBleConnection> {

    public final RxBleConnection connection;

    public ConnectionSelector(RxBleConnection connection) {
        this.connection = connection;
    }

    @Override
    public RxBleConnection apply(Boolean active) {
        return connection;
    }
}
