/*
 * Hotspot message that exposes just the hotspot status, as decoded by its HotspotStateStatus body,
 * and has no setters.
 */
package app.device.message;

import hotspotmessage.HotspotStateStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotStatusEventMessage extends HotspotMessage<HotspotStateStatus> {

    public HotspotStatusEventMessage() {
        super(new HotspotStateStatus(0));
    }

    public HotspotStatus getHotspotStatus() {
        return getBody().getStatus();
    }
}
