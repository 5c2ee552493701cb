/*
 * WifiBaseMessage around a PhotoInfoMessage body. setNumber stores a PhotoInfoNumber and returns
 * this, while getNumber returns the body's name string rather than that object.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import protocol.wifi.message.PhotoInfoMessage;

public class PhotoInfoNumberMessage extends WifiBaseMessage<PhotoInfoMessage> {

    public String getNumber() {
        return getBody().getName();
    }

    public PhotoInfoNumberMessage setNumber(PhotoInfoNumber value) {
        getBody().setNumber(value);
        return this;
    }

    public PhotoInfoNumberMessage() {
        super(new PhotoInfoMessage());
    }
}
