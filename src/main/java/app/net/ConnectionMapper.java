/*
 * Rx mapping step that ignores the incoming characteristic and emits the connection given at
 * construction. This carries the chain from the characteristic back to that connection.
 */
package app.net;

import android.bluetooth.BluetoothGattCharacteristic;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

public final class ConnectionMapper implements Function<BluetoothGattCharacteristic, RxBleConnection> {
    public final RxBleConnection connection;

    public ConnectionMapper(RxBleConnection connection) {
        this.connection = connection;
    }

    @Override
    public RxBleConnection apply(BluetoothGattCharacteristic characteristic) {
        return connection;
    }
}
