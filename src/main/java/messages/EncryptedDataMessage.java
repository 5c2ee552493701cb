/*
 * Serializes a typed data block as a two-byte type, the data, a status byte and a two-byte value,
 * in the same order for the request and the reply. Only type and data have setters, so status and
 * value are filled in from a parsed reply.
 */
package messages;

import com.dorratec.protocol.message.bl.other.Status;

/** Sends a block of data of the given type; the reply carries a status and a value. */
public class EncryptedDataMessage extends BlCommandMessage {
    public static final int COMMAND = 0x27;

    public short type;
    public byte[] data = new byte[0];
    public Status status;
    public short value;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public short getType() {
        return type;
    }

    public EncryptedDataMessage setType(short type) {
        this.type = type;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    public EncryptedDataMessage setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public short getValue() {
        return value;
    }

    @Override
    protected void writeBody(Writer out) {
        // A null status is sent as code 0.
        out.u16(type).bytes(data).u8(status == null ? 0 : status.code).u16(value);
    }

    @Override
    protected void readBody(Reader in) {
        // The type is read back as signed to match the short field, so a negative type keeps its
        // sign.
        type = in.s16();
        data = in.bytes();
        status = Status.from(in.u8());
        value = in.s16();
    }
}
