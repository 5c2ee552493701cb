package messages;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A command of the sequenced protocol: a frame with the command mark whose payload is the
 * sequence, the command byte and the body. The reply is a frame of the same command; its body
 * fills in the message's reply fields. A body read past its end gives zeros and empty strings, so
 * a short reply leaves the remaining fields at their defaults.
 */
public abstract class BlCommandMessage extends SequencedMessage {
    /** The command byte of this message. */
    public abstract int getCommand();

    /** Writes the request body. */
    protected abstract void writeBody(Writer out);

    /** Reads the reply body. */
    protected abstract void readBody(Reader in);

    /** The request body as it goes on the wire (encrypting messages override this). */
    protected byte[] encodeBody(byte[] body) {
        return body;
    }

    /** The reply body as read from the wire, null when it can't be read (decrypting messages). */
    protected byte[] decodeBody(byte[] body) {
        return body;
    }

    @Override
    public byte[] toBytes() {
        Writer out = new Writer();
        writeBody(out);
        byte[] body = encodeBody(out.toByteArray());
        byte[] payload = new byte[body.length + 2];
        payload[0] = (byte) sequence;
        payload[1] = (byte) getCommand();
        System.arraycopy(body, 0, payload, 2, body.length);
        return Frames.wrap(Frames.MARK_COMMAND, payload);
    }

    /** A frame of the same command and sequence is the reply. */
    @Override
    public boolean matches(byte[] bytes) {
        byte[] payload = Frames.unwrap(Frames.MARK_COMMAND, bytes);
        return payload != null && payload.length >= 2 && (payload[1] & 0xff) == getCommand()
                && (payload[0] & 0xff) == sequence;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] payload = Frames.unwrap(Frames.MARK_COMMAND, bytes);
        if (payload == null || payload.length < 2 || (payload[1] & 0xff) != getCommand()) {
            return false;
        }
        byte[] body = decodeBody(Arrays.copyOfRange(payload, 2, payload.length));
        if (body == null) {
            return false;
        }
        sequence = payload[0] & 0xff;
        readBody(new Reader(body));
        return true;
    }

    /** The command byte of a command frame, or -1 for any other frame. */
    public static int commandOf(byte[] frame) {
        byte[] payload = Frames.unwrap(Frames.MARK_COMMAND, frame);
        return payload == null || payload.length < 2 ? -1 : payload[1] & 0xff;
    }

    /** Body writer: numbers high byte first, strings and byte arrays with a one-byte length. */
    public static final class Writer {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public Writer u8(int value) {
            out.write(value & 0xff);
            return this;
        }

        public Writer u16(int value) {
            out.write(value >>> 8 & 0xff);
            out.write(value & 0xff);
            return this;
        }

        public Writer i32(int value) {
            return u16(value >>> 16).u16(value);
        }

        public Writer bool(boolean value) {
            return u8(value ? 1 : 0);
        }

        public Writer bytes(byte[] value) {
            byte[] data = value == null ? new byte[0] : value;
            u8(data.length);
            out.write(data, 0, Math.min(data.length, 0xff));
            return this;
        }

        public Writer str(String value) {
            return bytes(value == null ? null : value.getBytes(StandardCharsets.UTF_8));
        }

        public byte[] toByteArray() {
            return out.toByteArray();
        }
    }

    /** Body reader, the counterpart of {@link Writer}. */
    public static final class Reader {
        private final byte[] data;
        private int position;

        public Reader(byte[] data) {
            this.data = data;
        }

        public boolean hasMore() {
            return position < data.length;
        }

        public int u8() {
            return position < data.length ? data[position++] & 0xff : 0;
        }

        public int u16() {
            return u8() << 8 | u8();
        }

        public short s16() {
            return (short) u16();
        }

        public int i32() {
            return u16() << 16 | u16();
        }

        public boolean bool() {
            return u8() != 0;
        }

        public byte[] bytes() {
            int length = Math.min(u8(), data.length - position);
            byte[] value = Arrays.copyOfRange(data, position, position + length);
            position += length;
            return value;
        }

        public String str() {
            return new String(bytes(), StandardCharsets.UTF_8);
        }
    }
}
