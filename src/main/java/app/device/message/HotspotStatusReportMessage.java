/*
 * Hotspot message whose only accessor yields the hotspot status decoded by a HotspotModeStatus
 * body.
 */
package app.device.message;

import hotspotmessage.HotspotModeStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotStatusReportMessage extends HotspotMessage<HotspotModeStatus> {

    public HotspotStatusReportMessage() {
        super(new HotspotModeStatus(0));
    }

    public HotspotStatus getHotspotStatus() {
        return getBody().getStatus();
    }
}
