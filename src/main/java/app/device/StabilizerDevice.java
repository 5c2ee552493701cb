/*
 * Wraps a Stabilizer as a DeviceState, reading type, address and name from it while keeping its
 * own connecting flag. isReady is true only when that flag is clear and the stabilizer reports
 * connected.
 */
package app.device;

import android.text.TextUtils;

import com.dorratec.device.Stabilizer;

import java.util.Objects;

public class StabilizerDevice implements DeviceState {

    public Stabilizer stabilizer;
    public boolean connecting;

    public StabilizerDevice(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public int getType() {
        return stabilizer.getMode();
    }

    @Override
    public String getAddress() {
        return stabilizer.getMacAddress();
    }

    @Override
    public Stabilizer getStabilizer() {
        return stabilizer;
    }

    @Override
    public void setConnecting(boolean connecting) {

        this.connecting = connecting;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }

    @Override
    public boolean isReady() {
        return !isConnecting() && stabilizer.isConnected();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StabilizerDevice that = (StabilizerDevice) o;
        // Identity is the MAC address alone, so two wrappers for one address are equal in sets and
        // maps; hashCode hashes the same value, and the exact class check keeps subclasses
        // unequal.
        return TextUtils.equals(getAddress(), that.getAddress());
    }

    @Override
    public String getName() {
        return stabilizer.getName();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getAddress());
    }
}
