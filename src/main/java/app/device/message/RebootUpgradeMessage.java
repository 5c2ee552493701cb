/*
 * Reboots the device into upgrade mode, with tag 0x07. The caller picks a mode byte held in the
 * header, and the body is an EmptyResponseMessage.
 */
package app.device.message;

import protocol.EmptyResponseMessage;
import protocol.HeaderType7Message;

public class RebootUpgradeMessage extends BaseMessage2<HeaderType7Message, EmptyResponseMessage> {

    public RebootUpgradeMessage() {
        super(new HeaderType7Message(), new EmptyResponseMessage(0));
    }

    @Override
    public String getTag() {
        return "0x07|" + "重启设备并进入升级模式";
    }

    public byte getMode() {
        return getHeader().getMode();
    }

    /**
     * {@linkplain #getMode() 模式的含义}
     */
    public void setMode(byte mode) {
        getHeader().setMode(mode);
    }
}
