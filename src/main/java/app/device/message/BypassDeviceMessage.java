/*
 * Bypass message with the tag ByPass|. Its mode and its result both live in the header, and the
 * body is an EmptyReplyMessage.
 */
package app.device.message;

import protocol.EmptyReplyMessage;
import protocol.HeaderType4Message;
import com.dorratec.protocol.message.bl.other.Status;

public class BypassDeviceMessage extends BaseMessage2<HeaderType4Message, EmptyReplyMessage> {

    public BypassDeviceMessage() {
        super(new HeaderType4Message(), new EmptyReplyMessage(0));
    }

    @Override
    public String getTag() {
        return "ByPass|" + "旁路设备";
    }

    public byte getMode() {
        return getHeader().getMode();
    }

    public Status getResult() {
        // Converts the header's raw result code into a Status with Status.from.
        return Status.from(getHeader().getResultCode());
    }

    public void setMode(byte mode) {
        getHeader().setMode(mode);
    }
}
