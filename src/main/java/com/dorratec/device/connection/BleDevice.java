/*
 * Wraps a scanned stabilizer with a mutable connection state. Equality and hash code depend only
 * on the stabilizer's identifier, so two wrappers for one device match whatever their state.
 */
package com.dorratec.device.connection;

import com.dorratec.device.Stabilizer;

import java.util.Objects;

public class BleDevice {

    public final Stabilizer stabilizer;
    public State state;

    public BleDevice(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
        // The state comes from the stabilizer's connection at construction, so a new wrapper is
        // never CONNECTING. The stabilizer must not be null here, because isConnected is called on
        // it.
        this.state = stabilizer.isConnected() ? State.CONNECTED : State.UNCONNECTED;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BleDevice bleDevice = (BleDevice) o;
        if (bleDevice.stabilizer == null && stabilizer == null) {
            return true;
        } else if (bleDevice.stabilizer != null) {
            return Objects.equals(this.stabilizer.getIdentifier(), bleDevice.stabilizer.getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashing the identifier alone keeps this consistent with equals, so hash-based
        // collections treat same-identifier wrappers as one.
        return stabilizer == null ? 0 : Objects.hashCode(stabilizer.getIdentifier());
    }

    public enum State {
        UNCONNECTED,
        CONNECTING,
        CONNECTED;

        public static State[] all() {
            return new State[]{UNCONNECTED, CONNECTING, CONNECTED};
        }
    }
}
