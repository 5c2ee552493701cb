/*
 * Exposes only the HotspotStatus of a HotspotEnableMessage body, parsed under CarenaWifiMessage's
 * default-device check.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import eldetor.HotspotEnableMessage;

public class HotspotStatusEvent extends CarenaWifiMessage<HotspotEnableMessage> {

    public HotspotStatusEvent() {
        super(new HotspotEnableMessage());
    }

    public HotspotStatus getStatus() {
        return getBody().getStatus();
    }
}
