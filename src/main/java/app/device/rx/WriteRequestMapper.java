/*
 * Rx function that turns each live BLE connection into a Completable write of the stored bytes to
 * the stored UUID, done by the owning DeviceWriter.
 */
package app.device.rx;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.UUID;

/**
 * Translates a connection into a write request for a given UUID.
 */
public final class WriteRequestMapper implements Function<RxBleConnection, Completable> {
    public final DeviceWriter owner;
    public final UUID uuid;
    /**
     * The array reference is kept as given; changing its contents before the write runs changes
     * what is sent.
     */
    public final byte[] data;

    public WriteRequestMapper(DeviceWriter owner, UUID uuid, byte[] data) {
        this.owner = owner;
        this.uuid = uuid;
        this.data = data;
    }

    @Override
    public Completable apply(RxBleConnection connection) {
        // The same owner, UUID and bytes are used for every connection this mapper receives.
        return owner.write(connection, uuid, data);
    }
}
