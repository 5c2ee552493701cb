/*
 * Reads a single int from a WifiIntValueMessage body carried as a WifiBaseMessage.
 */
package app.message;

import protocol.wifi.message.WifiIntValueMessage;

public class IntValueMessage extends WifiBaseMessage<WifiIntValueMessage> {

    public IntValueMessage() {
        super(new WifiIntValueMessage());
    }

    public int getValue() {
        return getBody().getValue();
    }
}
