/*
 * Stores each emitted value as the stabilizer's deviceStatus, replacing the previous one; a value
 * that is not a DeviceStatus fails the cast.
 */
package device.connection;

import com.dorratec.device.Stabilizer;

import app.protocol.DeviceStatus;

import io.reactivex.functions.Consumer;

public final class StabilizerStateConsumer implements Consumer {
    public final Stabilizer stabilizer;

    public StabilizerStateConsumer(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public void accept(Object o) {
        this.stabilizer.deviceStatus = (DeviceStatus) o;
    }
}
