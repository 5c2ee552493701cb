/*
 * Wraps a Stabilizer as a DeviceItem and adds a local connecting flag. Identity is the
 * stabilizer's MAC address.
 */
package app.accessory;

import android.text.TextUtils;

import com.dorratec.device.Stabilizer;

import java.util.Objects;

public class StabilizerDeviceItem implements DeviceItem {

    public Stabilizer stabilizer;
    public boolean connecting;

    public StabilizerDeviceItem(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    // 设备唯一标识
    @Override
    public String getAddress() {
        return stabilizer.getMacAddress();
    }

    @Override
    public int getRetryIndex() {
        return stabilizer.getRetryIndex();
    }

    @Override
    public String getName() {
        return stabilizer.getName();
    }

    @Override
    public boolean isConnected() {
        // Reports false while connecting is set, even if the stabilizer itself reports connected.
        return !isConnecting() && stabilizer.isConnected();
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
    public Stabilizer getStabilizer() {
        return stabilizer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        StabilizerDeviceItem that = (StabilizerDeviceItem) o;
        // Two items with null addresses count as equal, which agrees with hashCode, since both
        // hash only the address.
        return TextUtils.equals(this.getAddress(), that.getAddress());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getAddress());
    }
}
