/*
 * Wifi message that sends an SSID and password pair; both setters return this so they can be
 * chained.
 */
package app.device.message;

import app.calibration.SsidPasswordMessage;

public class StringPairMessage extends WifiMessage<SsidPasswordMessage> {

    public StringPairMessage() {
        super(new SsidPasswordMessage());
    }

    public StringPairMessage setSsid(String ssid) {
        getBody().setSsid(ssid);
        return this;
    }

    public StringPairMessage setPassword(String password) {
        getBody().setPassword(password);
        return this;
    }
}
