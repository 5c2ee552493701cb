/*
 * CarenaWifiMessage around a HotspotSsidMessage body, giving read access to the hotspot status and
 * the SSID string that the body holds.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import eldetor.HotspotSsidMessage;

public class HotspotInfoMessage extends CarenaWifiMessage<HotspotSsidMessage> {
    public HotspotStatus getStatus() {
        return getBody().getStatus();
    }

    public String getSsid() {
        return getBody().getSsid();
    }

    public HotspotInfoMessage() {
        super(new HotspotSsidMessage());
    }
}
