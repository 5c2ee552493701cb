/*
 * Wifi message that reads a single integer value from a ByteValueMessage body.
 */
package app.device.message;

import app.calibration.ByteValueMessage;

public class IntValueMessage extends WifiMessage<ByteValueMessage> {

    public IntValueMessage() {
        super(new ByteValueMessage(0));
    }

    public int getValue() {
        return getBody().getValue();
    }
}
