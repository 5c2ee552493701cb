/*
 * Hotspot message that reports only the hotspot status decoded by a HotspotLinkStatus body, with
 * no other fields exposed.
 */
package app.device.message;

import hotspotmessage.HotspotLinkStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotStateMessage extends HotspotMessage<HotspotLinkStatus> {

    public HotspotStateMessage() {
        super(new HotspotLinkStatus(0));
    }

    public HotspotStatus getHotspotStatus() {
        return getBody().getStatus();
    }
}
