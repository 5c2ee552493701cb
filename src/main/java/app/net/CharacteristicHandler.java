/*
 * Rx mapping step that hands each characteristic to owner.handleCharacteristic for its side
 * effects, then emits that same characteristic unchanged so the stream continues.
 */
package app.net;

import android.bluetooth.BluetoothGattCharacteristic;

import io.reactivex.functions.Function;

public final class CharacteristicHandler implements Function<BluetoothGattCharacteristic,
        BluetoothGattCharacteristic> {
    public final BleDeviceConnection owner;

    public CharacteristicHandler(BleDeviceConnection owner) {
        this.owner = owner;
    }

    @Override
    public BluetoothGattCharacteristic apply(BluetoothGattCharacteristic characteristic) {
        owner.handleCharacteristic(characteristic);
        return characteristic;
    }
}
