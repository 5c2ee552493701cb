/*
 * Reads a hotspot's status and name from a HotspotInfoMessage body. Through CarenaWifiMessage,
 * parsing fails unless the body names that class's default device.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import eldetor.HotspotInfoMessage;

public class HotspotNameMessage extends CarenaWifiMessage<HotspotInfoMessage> {

    public HotspotNameMessage() {
        super(new HotspotInfoMessage());
    }

    public HotspotStatus getStatus() {
        return getBody().getStatus();
    }

    public String getName() {
        return getBody().getName();
    }
}
