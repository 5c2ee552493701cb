/*
 * Turns each RxBleConnection into the observable returned by setupNotification for the UUID fixed
 * at construction, moving a stream from the connection to that characteristic's notifications.
 */
package app.device.rx;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

import java.util.UUID;

public final class CharacteristicUuidMapper implements Function {
    public final UUID uuid;

    public CharacteristicUuidMapper(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public final Object apply(Object connection) {
        return ((RxBleConnection) connection).setupNotification(this.uuid);
    }
}
