/*
 * Base for messages built from a header Frame and a body Payload, serialized as header, body and a
 * two-byte checksum that each subclass computes. toBytes sets the header length from the encoded
 * body before encoding the header, so the checksum sees the final header bytes. Parsing works
 * either from a whole array, using the header's length field to cut out the body, or from a
 * ByteBuffer. With a buffer it consumes the header, the body and two checksum bytes in that order,
 * and a failed step rewinds the buffer. The enabled field is the message's own valid flag,
 * separate from the body's.
 */
package app.message;

import java.nio.ByteBuffer;
import util.ArrayUtils;

public abstract class FramedMessage<H extends Frame,B extends Payload> implements MessageContainer<H,B> {

    public H header;
    public B body;
    public boolean enabled;

    public FramedMessage(H header, B body) {
        this.header = header;
        this.body = body;
    }

    @Override
    public byte[] toBytes() {
        byte[] bodyBytes = body.toBytes();
        // The stored length counts the body plus the two checksum bytes, so a 10-byte body gives
        // 12.
        header.setLength(bodyBytes.length + 2);

        byte[] headerBytes = header.encode();
        byte[] checksum = computeChecksum(headerBytes, bodyBytes);
        return ArrayUtils.concat(headerBytes, bodyBytes, checksum);
    }

    @Override
    public void clear() {
        getBody().clear();
        getHeader().clear();
    }

    /**
     * Going back to the mark and then to the saved position leaves the buffer just past the bytes
     * read, so a successful step keeps them consumed.
     */
    public final void resetBuffer(ByteBuffer buffer) {
        int pos = buffer.position();
        buffer.reset();
        buffer.position(pos);
    }

    public final boolean parseBody(ByteBuffer buffer) {
        // The header must already be parsed, since the body size comes from its length field.
        if (buffer.remaining() < getBodyLength()) return false;
        buffer.mark();

        byte[] packetBytes = new byte[getBodyLength()];
        buffer.get(packetBytes);

        if (body.parseFrom(packetBytes)) {
            resetBuffer(buffer);
            return true;
        }
        buffer.reset();
        return false;
    }

    public final boolean parseHeader(ByteBuffer buffer) {
        if (buffer.remaining() < getHeaderLength()) return false;
        buffer.mark();

        byte[] headerBytes = new byte[getHeaderLength()];
        buffer.get(headerBytes);

        if (header.parseFrom(headerBytes)) {
            resetBuffer(buffer);
            return true;
        }
        buffer.reset();
        return false;
    }

    @Override
    public boolean parseFrom(byte[] packetBytes) {
        try {
            if (!header.parseFrom(packetBytes)) {
                return false;
            }

            int headerLength = header.getHeaderLength();
            int bodyLength = header.getLength();

            // With a header length of 8 and a length field of 10, fewer than 18 bytes is rejected;
            // otherwise the body is the 10 bytes starting at offset 8.
            if (packetBytes == null || packetBytes.length < headerLength + bodyLength) {
                return false;
            }

            byte[] bodyBytes = ArrayUtils.subArray(packetBytes, headerLength, bodyLength);
            return body.parseFrom(bodyBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean parseFrom(ByteBuffer buffer) {
        if (parseHeader(buffer) && parseBody(buffer)) {
            // Remove checksum from buffer
            buffer.getShort();
            return true;
        }
        return false;
    }

    @Override
    public boolean isValid() {
        return enabled;
    }

    @Override
    public void setValid(boolean valid) {
        this.enabled = valid;
    }

    @Override
    public void setBody(B body) {
        this.body = body;
    }

    @Override
    public void setHeader(H header) {
        this.header = header;
    }

    @Override
    public B getBody() {
        return body;
    }

    @Override
    public H getHeader() {
        return header;
    }

    @Override
    public int getLength() {
        return header.getHeaderLength() + header.getLength() + 2;
    }

    public abstract byte[] computeChecksum(byte[] headerBytes, byte[] bodyBytes);

    public final int getBodyLength() {
        return getHeader().getLength();
    }

    public final int getHeaderLength() {
        return getHeader().getHeaderLength();
    }
}
