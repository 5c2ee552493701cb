/*
 * Abstract message base that carries one WifiDevice, exposed through a plain getter and setter.
 */
package wifi;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import message.BaseMessage;

public abstract class WifiDeviceMessage extends BaseMessage {
    public WifiDevice device;

    public WifiDevice getDevice() {
        return this.device;
    }

    public void setDevice(WifiDevice device) {
        this.device = device;
    }
}
