/*
 * Pairs a FixedTypeEvent header with a TextEventBody holding SSID and password strings plus
 * enabled, connected and secure flags. The SSID, password and secure flag are both read and
 * written here, while enabled and connected are only read. setAutoConnect forwards to the body's
 * own autoConnect setter.
 */
package app.message;

import com.dorratec.protocol.message.bl.otherevent.FixedTypeEvent;
import com.dorratec.protocol.message.bl.otherevent.TextEventBody;

public class OtherEventTextMessage
        extends EncryptedMessage<FixedTypeEvent,TextEventBody> {

    public OtherEventTextMessage() {
        super(new FixedTypeEvent(), new TextEventBody());
    }

    public String getSsid() {
        return getBody().getSsid();
    }

    public String getPassword() {
        return getBody().getPassword();
    }

    public boolean isEnabled() {
        return getBody().isEnabled();
    }

    public boolean isConnected() {
        return getBody().isConnected();
    }

    public boolean isSecure() {
        return getBody().isSecure();
    }

    public void setSsid(String ssid) {
        getBody().setSsid(ssid);
    }

    public void setPassword(String password) {
        getBody().setPassword(password);
    }

    public final void setReserved(boolean reserved) {
    }

    public void setAutoConnect(boolean autoConnect) {
        getBody().setAutoConnect(autoConnect);
    }

    public void setSecure(boolean secure) {
        getBody().setSecure(secure);
    }
}
