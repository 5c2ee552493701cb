/*
 * Device reboot message with tag 0x05. Its only setting is a mode byte stored in the header, and
 * the body is an EmptyPingMessage.
 */
package app.device.message;

import protocol.EmptyPingMessage;
import protocol.HeaderType5Message;

public class RebootDeviceMessage extends BaseMessage2<HeaderType5Message, EmptyPingMessage> {

    public RebootDeviceMessage() {
        super(new HeaderType5Message(), new EmptyPingMessage(0));
    }

    @Override
    public String getTag() {
        return "0x05|" + "重启设备";
    }

    public byte getMode() {
        return getHeader().getMode();
    }

    /**
     * @see #getMode()
     */
    public void setMode(byte mode) {
        getHeader().setMode(mode);
    }
}
