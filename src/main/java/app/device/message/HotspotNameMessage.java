/*
 * Wifi message for the hotspot name. The SSID is the body's device-name field, and setName returns
 * this.
 */
package app.device.message;

import app.calibration.DeviceNameMessage;

public class HotspotNameMessage extends WifiMessage<DeviceNameMessage> {

    public HotspotNameMessage() {
        super(new DeviceNameMessage());
    }

    public String getSsid() {
        return getBody().getDeviceName();
    }

    public HotspotNameMessage setName(String name) {
        getBody().setDeviceName(name);
        return this;
    }
}
