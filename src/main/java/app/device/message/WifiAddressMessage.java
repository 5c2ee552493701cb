/*
 * Wifi message that returns the address as the CalibrationData held in the body's info field.
 */
package app.device.message;

import app.calibration.CalibrationData;
import app.calibration.ImageInfoMessage;

public class WifiAddressMessage extends WifiMessage<ImageInfoMessage> {

    public WifiAddressMessage() {
        super(new ImageInfoMessage(0));
    }

    public CalibrationData getAddress() {
        return getBody().getInfo();
    }
}
