package device.connection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

import java.util.UUID;

/**
 * Maps a connection to the result of calling readCharacteristic with the UUID fixed at construction.
 */
public final class ReadCharacteristicFunction implements Function<RxBleConnection, Object> {
    public final UUID uuid;

    public ReadCharacteristicFunction(UUID uuid) {
        this.uuid = uuid;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(RxBleConnection connection) {
        return connection.readCharacteristic(this.uuid);
    }
}
