package app.control;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

import java.util.UUID;

/**
 * Casts the input to RxBleConnection and calls readCharacteristic with the stored UUID. Any other input type throws
 * ClassCastException.
 */
public final class ReadCharacteristicFunction implements Function {
    public final UUID uuid;

    public ReadCharacteristicFunction(UUID uuid) {
        super();
        this.uuid = uuid;
    }

    @Override
    public final Object apply(Object connection) {
        return ((RxBleConnection)connection).readCharacteristic(this.uuid);
    }
}
