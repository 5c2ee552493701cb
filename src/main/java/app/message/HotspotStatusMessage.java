/*
 * Exposes only the HotspotStatus of a HotspotStartMessage body, parsed under CarenaWifiMessage's
 * default-device check.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import eldetor.HotspotStartMessage;

public class HotspotStatusMessage extends CarenaWifiMessage<HotspotStartMessage> {

    public HotspotStatusMessage() {
        super(new HotspotStartMessage());
    }

    public HotspotStatus getStatus() {
        return getBody().getStatus();
    }
}
