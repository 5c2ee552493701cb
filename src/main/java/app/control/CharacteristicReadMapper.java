package app.control;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

import java.util.UUID;

public final class CharacteristicReadMapper implements Function {
    public final UUID characteristicUuid;

    public CharacteristicReadMapper(UUID uuid) {
        this.characteristicUuid = uuid;
    }

    /**
     * Input must be an RxBleConnection. Each call invokes readCharacteristic on it with the UUID stored at
     * construction.
     */
    @Override
    public final Object apply(Object connection) {
        return ((RxBleConnection) connection).readCharacteristic(this.characteristicUuid);
    }
}
