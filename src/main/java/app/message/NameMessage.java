/*
 * Sends a Wi-Fi SSID and password in a WifiCredentialsMessage body; both setters return this so
 * they can be chained.
 */
package app.message;

import protocol.wifi.message.WifiCredentialsMessage;

public class NameMessage extends WifiBaseMessage<WifiCredentialsMessage> {

    public NameMessage() {
        super(new WifiCredentialsMessage());
    }

    public NameMessage setSsid(String ssid) {
        getBody().setSsid(ssid);
        return this;
    }

    public NameMessage setPassword(String password) {
        getBody().setPassword(password);
        return this;
    }
}
