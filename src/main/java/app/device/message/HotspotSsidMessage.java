/*
 * Hotspot message that sends an SSID and returns the hotspot status.
 */
package app.device.message;

import app.hotspot.message.HotspotSsidStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import java.util.Objects;

public class HotspotSsidMessage extends HotspotMessage<HotspotSsidStatus> {

    public HotspotSsidMessage() {
        super(new HotspotSsidStatus(0));
    }

    public HotspotStatus getHotspotStatus() {
        return getBody().getStatus();
    }

    public void setSsid(String ssid) {
        // A null SSID throws NullPointerException before the body is touched.
        getBody().setName(Objects.requireNonNull(ssid));
    }
}
