/*
 * Maps an RxBleConnection to the presenter's writeCharacteristic call, using the characteristic
 * UUID and packet bytes fixed at construction; any other input type fails the cast with
 * ClassCastException.
 */
package app.control;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

import java.util.UUID;

public final class BleConnectionWriteMapper implements Function {
    public final ConnectViewModel presenter;
    public final UUID characteristicUuid;
    public final byte[] packetData;

    public BleConnectionWriteMapper(ConnectViewModel connectViewModel, UUID uuid, byte[] bArr) {
        this.presenter = connectViewModel;
        this.characteristicUuid = uuid;
        this.packetData = bArr;
    }

    @Override
    public final Object apply(Object obj) {
        return this.presenter.writeCharacteristic((RxBleConnection) obj, this.characteristicUuid, this.packetData);
    }
}
