/*
 * Rx function that ignores each Bluetooth heartbeat message and emits true, so only its arrival
 * matters downstream.
 */
package app.device.rx;

import app.device.message.BluetoothHeartbeatMessage;

import io.reactivex.functions.Function;

/**
 * Maps any heartbeat message to true.
 */
public final class HeartbeatTrueMapper implements Function<BluetoothHeartbeatMessage, Boolean> {
    public HeartbeatTrueMapper() {}

    /**
     * The int argument is unused.
     */
    public HeartbeatTrueMapper(int i) {}

    @Override
    public Boolean apply(BluetoothHeartbeatMessage message) {
        return Boolean.TRUE;
    }
}
