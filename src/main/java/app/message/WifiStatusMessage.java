/*
 * WifiBaseMessage around the wifi protocol's own WifiStatusMessage, exposing its WifiStatus. That
 * type is written with its full name because it shares this class's simple name.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

public class WifiStatusMessage extends WifiBaseMessage<protocol.wifi.message.WifiStatusMessage> {

    public WifiStatus getStatus() {
        return getBody().getStatus();
    }

    public WifiStatusMessage() {
        super(new protocol.wifi.message.WifiStatusMessage());
    }
}
