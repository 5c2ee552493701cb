/*
 * Hotspot message whose one accessor returns the hotspot status decoded by a HotspotPowerStatus
 * body.
 */
package app.device.message;

import hotspotmessage.HotspotPowerStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotStatusCodeMessage extends HotspotMessage<HotspotPowerStatus> {

    public HotspotStatusCodeMessage() {
        super(new HotspotPowerStatus(0));
    }

    public HotspotStatus getHotspotStatus() {
        return getBody().getStatus();
    }
}
