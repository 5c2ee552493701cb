/*
 * Wifi message that reads two integers, A and B, from a DeviceInfoMessage body and exposes no
 * setters.
 */
package app.device.message;

import app.calibration.DeviceInfoMessage;

public class ValuePairMessage extends WifiMessage<DeviceInfoMessage> {

    public ValuePairMessage() {
        super(new DeviceInfoMessage(0));
    }

    public int getValueA() {
        return getBody().getValueA();
    }

    public int getValueB() {
        return getBody().getValueB();
    }
}
