/*
 * Query for the wait after firmware burning, with tag 0x0b, answered through a ToggleMessage body.
 */
package app.device.message;

import protocol.ExtendedStatusAltMessage;
import protocol.ToggleMessage;

/**
 * 查询固件烧录后等待
 * 命令码:0x0b
 */
public class FirmwareBurnWaitMessage extends BaseMessage2<ExtendedStatusAltMessage, ToggleMessage> {

    public FirmwareBurnWaitMessage() {
        super(new ExtendedStatusAltMessage(), new ToggleMessage(0));
    }

    @Override
    public String getTag() {
        return "0x0b|" + "查询固件烧录后等待";
    }

    public boolean isBurnPending() {
        // Pending is the body's enabled flag.
        return getBody().isEnabled();
    }
}
