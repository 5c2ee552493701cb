package com.dorratec.protocol.core.entities;

/** Which axes a model can drive along a motion line (bits 0, 4 and 8 of the support value). */
public class MoveLine {
    public final boolean pitch;
    public final boolean roll;
    public final boolean yaw;
    /**
     * The same three bits under the names that the device code reads: bit 0 says the model has
     * motion lines at all, bits 4 and 8 that they run over Wi-Fi and over BLE.
     */
    public final boolean move;
    public final boolean wifi;
    public final boolean ble;

    public MoveLine(boolean pitch, boolean roll, boolean yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.move = pitch;
        this.wifi = roll;
        this.ble = yaw;
    }

    /** True when at least one axis is supported. */
    public boolean isSupported() {
        return pitch || roll || yaw;
    }

    @Override
    public String toString() {
        return "MoveLine{pitch=" + pitch + ", roll=" + roll + ", yaw=" + yaw + '}';
    }
}
