/*
 * Reads the SessionInfo from a DeviceInfoMessage body, under WifiBaseMessage's default-device
 * check on parsing.
 */
package app.message;

import protocol.wifi.message.DeviceInfoMessage;
import protocol.wifi.message.SessionInfo;

public class WifiInfoMessage extends WifiBaseMessage<DeviceInfoMessage> {

    public WifiInfoMessage() {
        super(new DeviceInfoMessage());
    }

    public SessionInfo getInfo() {
        return getBody().getInfo();
    }
}
