/*
 * The contract DefaultDeviceState implements on top of devicelist.DeviceItem: a type code,
 * stabilizer, connecting flag, readiness, address and name.
 */
package app.device;

import com.dorratec.device.Stabilizer;

public interface DeviceState extends devicelist.DeviceItem {
    int getType();

    Stabilizer getStabilizer();

    void setConnecting(boolean connecting);

    boolean isConnecting();

    boolean isReady();

    String getAddress();

    String getName();
}
