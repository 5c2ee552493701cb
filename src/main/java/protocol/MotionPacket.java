package protocol;

import messages.BlCommandMessage;

/**
 * A motion report that the device pushes, and the app's answer to it (older packet protocol): its
 * type, a message id and a value.
 */
public class MotionPacket extends BlCommandMessage {
    public static final int COMMAND = 0x47;

    public int type;
    public int messageId;
    public int value;

    public MotionPacket() {
    }

    /** A copy with the same sequence, type, message id and value. */
    public MotionPacket(MotionPacket other) {
        this.sequence = other.sequence;
        this.type = other.type;
        this.messageId = other.messageId;
        this.value = other.value;
    }

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(type).u8(messageId).u16(value);
    }

    @Override
    protected void readBody(Reader in) {
        type = in.u8();
        messageId = in.u8();
        value = in.u16();
    }
}
