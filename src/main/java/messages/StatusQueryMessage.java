/*
 * Sends a type byte, a status byte and a reply byte, then reads the device's answer into the same
 * three fields in that order. getReply wraps the answered byte for callers.
 */
package messages;

import com.dorratec.protocol.message.bl.other.Status;

import reply.ByteReply;

/**
 * Asks for one status byte of the given type.
 * The reply has the same body layout; it fills in the fields.
 */
public class StatusQueryMessage extends BlCommandMessage {
    public static final int COMMAND = 0x05;

    /**
     * The type travels as one byte and readBody casts it back to a signed byte, so a wire byte of
     * 0xF0 becomes -16.
     */
    public byte type;
    public Status status;
    public int replyValue;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public byte getType() {
        return type;
    }

    public StatusQueryMessage setType(byte type) {
        this.type = type;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public StatusQueryMessage setStatus(Status status) {
        this.status = status;
        return this;
    }

    public ByteReply getReply() {
        // The cast keeps only the low eight bits, so a replyValue of 200 becomes -56 inside the
        // ByteReply.
        return new ByteReply((byte) replyValue);
    }

    public int getReplyValue() {
        return replyValue;
    }

    public StatusQueryMessage setReplyValue(int replyValue) {
        this.replyValue = replyValue;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(type);
        // A null status goes out as 0, and readBody maps the reply's byte back through
        // Status.from.
        out.u8(status == null ? 0 : status.code);
        out.u8(replyValue);
    }

    @Override
    protected void readBody(Reader in) {
        type = (byte) in.u8();
        status = Status.from(in.u8());
        replyValue = in.u8();
    }
}
