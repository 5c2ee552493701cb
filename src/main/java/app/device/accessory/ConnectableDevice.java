/*
 * Common view of a listed device: status code, identifier, backing Stabilizer, name, and a
 * connecting flag alongside availability.
 */
package app.device.accessory;

import com.dorratec.device.Stabilizer;

public interface ConnectableDevice {
    int getStatusCode();

    String getIdentifier();

    Stabilizer getStabilizer();

    void setConnecting(boolean connecting);

    boolean isAvailable();

    String getName();

    boolean isConnecting();
}
