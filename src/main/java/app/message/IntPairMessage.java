/*
 * WifiBaseMessage around a DeviceSizeMessage body, reporting its width as the first value and its
 * height as the second.
 */
package app.message;

import protocol.wifi.message.DeviceSizeMessage;

public class IntPairMessage extends WifiBaseMessage<DeviceSizeMessage> {

    public int getFirstValue() {
        return getBody().getWidth();
    }

    public int getSecondValue() {
        return getBody().getHeight();
    }

    public IntPairMessage() {
        super(new DeviceSizeMessage());
    }
}
