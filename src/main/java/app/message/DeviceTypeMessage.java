/*
 * Pairs a FixedTypeEvent header with a DeviceTypeEvent body. The device type can be both read and
 * set, while the enabled flag is only written here.
 */
package app.message;

import com.dorratec.protocol.message.bl.otherevent.DeviceType;
import com.dorratec.protocol.message.bl.otherevent.DeviceTypeEvent;
import com.dorratec.protocol.message.bl.otherevent.FixedTypeEvent;

public class DeviceTypeMessage
        extends EncryptedMessage<FixedTypeEvent,DeviceTypeEvent> {

    public DeviceTypeMessage() {
        super(new FixedTypeEvent(), new DeviceTypeEvent());
    }

    public DeviceType getType() {
        return getBody().getDeviceType();
    }

    public void setEnabled(boolean enabled) {
        getBody().setEnabled(enabled);
    }

    public void setType(DeviceType deviceType) {
        getBody().setDeviceType(deviceType);
    }
}
