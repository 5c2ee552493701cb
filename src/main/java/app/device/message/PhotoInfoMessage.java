/*
 * Wifi message for photo info. setPhotoNumber writes a PhotoInfoNumber, while getPhotoNumber
 * returns the body's name string.
 */
package app.device.message;

import app.calibration.PhotoNumberMessage;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;

public class PhotoInfoMessage extends WifiMessage<PhotoNumberMessage> {

    public PhotoInfoMessage() {
        super(new PhotoNumberMessage(0));
    }

    public String getPhotoNumber() {
        return getBody().getName();
    }

    /**
     * Returns this so the call can be chained.
     */
    public PhotoInfoMessage setPhotoNumber(PhotoInfoNumber number) {
        getBody().setNumber(number);
        return this;
    }
}
