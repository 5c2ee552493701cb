/*
 * Exposes only the HotspotStatus of a HotspotStopMessage body, parsed under CarenaWifiMessage's
 * default-device check.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import eldetor.HotspotStopMessage;

public class HotspotStatusResponse extends CarenaWifiMessage<HotspotStopMessage> {

    public HotspotStatusResponse() {
        super(new HotspotStopMessage());
    }

    public HotspotStatus getStatus() {
        return getBody().getStatus();
    }
}
