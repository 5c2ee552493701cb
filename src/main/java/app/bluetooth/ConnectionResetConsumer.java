/*
 * An RxJava callback that clears the owning device's connecting flag each time a connection is
 * emitted, without using the connection itself.
 */
package app.bluetooth;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Consumer;

public final class ConnectionResetConsumer implements Consumer<RxBleConnection> {
    public final BleDevice device;

    @Override
    public void accept(RxBleConnection connection) {
        this.device.connecting = false;
    }

    public ConnectionResetConsumer(BleDevice device) {
        this.device = device;
    }
}
