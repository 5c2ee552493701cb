/*
 * CarenaWifiMessage around a HotspotResetMessage body that exposes only the body's HotspotStatus,
 * with no setters.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import eldetor.HotspotResetMessage;

public class HotspotStatusMessage2 extends CarenaWifiMessage<HotspotResetMessage> {
    public HotspotStatus getStatus() {
        return getBody().getStatus();
    }

    public HotspotStatusMessage2() {
        super(new HotspotResetMessage());
    }
}
