/*
 * Wraps a Stabilizer as a ConnectableDevice, passing status, identifier and name through to it and
 * adding a local connecting flag.
 */
package app.device.accessory;

import android.text.TextUtils;

import com.dorratec.device.Stabilizer;

import java.util.Objects;

public class StabilizerDevice implements ConnectableDevice {
    public Stabilizer stabilizer;
    public boolean connecting;

    public StabilizerDevice(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StabilizerDevice that = (StabilizerDevice) o;
        // Two wrappers are equal when their identifiers match, with two null identifiers counting
        // as equal, whatever their connecting flags; hashCode uses the same identifier, so sets
        // and maps agree.
        return TextUtils.equals(this.getIdentifier(), that.getIdentifier());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getIdentifier());
    }

    @Override
    public int getStatusCode() {
        // The stabilizer must be non-null, because each pass-through method dereferences it.
        return stabilizer.getStatusCode();
    }

    @Override
    public String getIdentifier() {
        return stabilizer.getIdentifier();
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
    public boolean isAvailable() {
        // A device being connected is reported unavailable even when the stabilizer itself is
        // available.
        return !isConnecting() && stabilizer.isAvailable();
    }

    @Override
    public String getName() {
        return stabilizer.getName();
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }
}
