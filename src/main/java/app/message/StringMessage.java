/*
 * Reads and writes one text string in a WifiTextMessage body; setText returns this for chaining.
 */
package app.message;

import protocol.wifi.message.WifiTextMessage;

public class StringMessage extends WifiBaseMessage<WifiTextMessage> {

    public StringMessage() {
        super(new WifiTextMessage());
    }

    public String getText() {
        return getBody().getText();
    }

    public StringMessage setText(String text) {
        getBody().setText(text);
        return this;
    }

}
