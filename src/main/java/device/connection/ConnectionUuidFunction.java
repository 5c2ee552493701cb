package device.connection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

import java.util.UUID;

/**
 * 连接UUID函数，以特征UUID调用Rx连接。
 */
public final class ConnectionUuidFunction implements Function {
    public final UUID characteristicUuid;

    public ConnectionUuidFunction(UUID characteristicUuid) {
        this.characteristicUuid = characteristicUuid;
    }

    @Override
    public Object apply(Object bleConnection) {
        // Calls readCharacteristic with the same UUID on every connection emitted. Input must be an
        // RxBleConnection.
        return ((RxBleConnection) bleConnection).readCharacteristic(this.characteristicUuid);
    }
}
