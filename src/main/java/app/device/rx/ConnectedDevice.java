package app.device.rx;

import com.dorratec.protocol.constants.Model;

/**
 * What the device tab records of the gimbal connected now: its Bluetooth name, model, serial
 * (OEM) code, serial number and firmware version.
 */
public class ConnectedDevice {
    public final String deviceName;
    public final Model model;
    public final int serialCode;
    public final String deviceSn;
    public final FirmwareVersion firmwareVersion;

    public ConnectedDevice(String deviceName, Model model, int serialCode, String deviceSn, FirmwareVersion firmwareVersion) {
        this.deviceName = deviceName;
        this.model = model;
        this.serialCode = serialCode;
        this.deviceSn = deviceSn;
        this.firmwareVersion = firmwareVersion;
    }

    public FirmwareVersion getFirmwareVersion() {
        return firmwareVersion;
    }
}
