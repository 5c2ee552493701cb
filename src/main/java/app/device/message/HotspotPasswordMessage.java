/*
 * Hotspot message that returns the hotspot status and the password, both read from a
 * HotspotPasswordStatus body.
 */
package app.device.message;

import hotspotmessage.HotspotPasswordStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotPasswordMessage extends HotspotMessage<HotspotPasswordStatus> {

    public HotspotPasswordMessage() {
        super(new HotspotPasswordStatus(0));
    }

    public HotspotStatus getHotspotStatus() {
        return getBody().getStatus();
    }

    public String getPassword() {
        return getBody().getPassword();
    }
}
