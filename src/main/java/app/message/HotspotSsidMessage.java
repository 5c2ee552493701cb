/*
 * CarenaWifiMessage around a HotspotPasswordMessage body. setSsid stores the given string as the
 * body's password and throws NullPointerException for null.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;
import java.util.Objects;
import eldetor.HotspotPasswordMessage;

public class HotspotSsidMessage extends CarenaWifiMessage<HotspotPasswordMessage> {
    public HotspotStatus getStatus() {
        return getBody().getStatus();
    }

    public void setSsid(String str) {
        getBody().setPassword(Objects.requireNonNull(str));
    }

    public HotspotSsidMessage() {
        super(new HotspotPasswordMessage());
    }
}
