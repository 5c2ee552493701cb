/*
 * Wifi message that reads a single enabled flag from a StateFlagBody.
 */
package app.device.message;

import app.wifidevice.message.StateFlagBody;

public class StateFlagMessage extends WifiMessage<StateFlagBody> {

    public StateFlagMessage() {
        super(new StateFlagBody(0));
    }

    public boolean isEnabled() {
        return getBody().isEnabled();
    }
}
