/*
 * Hotspot message that reads the hotspot status from a HotspotSwitchStatus body and offers nothing
 * else.
 */
package app.device.message;

import hotspotmessage.HotspotSwitchStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotStatusMessage extends HotspotMessage<HotspotSwitchStatus> {

    public HotspotStatusMessage() {
        super(new HotspotSwitchStatus(0));
    }

    public HotspotStatus getHotspotStatus() {
        return getBody().getStatus();
    }
}
