/*
 * CarenaWifiMessage around a HotspotSwitchMessage body; its one accessor returns the HotspotStatus
 * held by that body.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import eldetor.HotspotSwitchMessage;

public class HotspotStatusQueryMessage extends CarenaWifiMessage<HotspotSwitchMessage> {
    public HotspotStatus getStatus() {
        return getBody().getStatus();
    }

    public HotspotStatusQueryMessage() {
        super(new HotspotSwitchMessage());
    }
}
