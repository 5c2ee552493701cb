/*
 * Placeholder device with no stabilizer, no identifier and status 0 that is never available; only
 * its name and connecting flag can change.
 */
package app.device.accessory;

import com.dorratec.device.Stabilizer;

public class EmptyStabilizerDevice implements ConnectableDevice {
    /**
     * One shared instance, so a name or connecting flag set through any caller is seen by all.
     */
    public static final EmptyStabilizerDevice EMPTY = new EmptyStabilizerDevice();
    public String name;
    public boolean connecting;

    public static EmptyStabilizerDevice getEmpty() {
        return EMPTY;
    }

    @Override
    public int getStatusCode() {
        return 0;
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    @Override
    public Stabilizer getStabilizer() {
        return null;
    }

    @Override
    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    @Override
    public boolean isAvailable() {
        // Always false, whatever the connecting flag says.
        return false;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isConnecting() {
        return connecting;
    }
}
