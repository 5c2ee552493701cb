/*
 * Rx function that, given a live BLE connection, starts a read of the characteristic fixed at
 * construction; the Single emits the bytes read.
 */
package app.device.rx;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.UUID;

/**
 * Maps a connection to the result for the provided UUID.
 */
public final class UuidCharacteristicMapper implements Function<RxBleConnection, Single<byte[]>> {
    /**
     * Fixed per instance, so one mapper always reads the same characteristic.
     */
    public final UUID uuid;

    public UuidCharacteristicMapper(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public Single<byte[]> apply(RxBleConnection connection) {
        return connection.readCharacteristic(uuid);
    }
}
