/*
 * Hotspot message that returns the hotspot status and the key; the key is read from the body's
 * name field.
 */
package app.device.message;

import hotspotmessage.HotspotNameStatus;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

public class HotspotKeyMessage extends HotspotMessage<HotspotNameStatus> {

    public HotspotKeyMessage() {
        super(new HotspotNameStatus(0));
    }

    public HotspotStatus getHotspotStatus() {
        return getBody().getStatus();
    }

    public String getKey() {
        return getBody().getName();
    }
}
