/*
 * Wraps a PayloadBody so it can travel as a device message with no header bytes of its own.
 * getData and getLength are the payload's bytes alone, and matchesId and both parseFrom overloads
 * pass the bytes to the payload's parseFrom, which fills it. Every one of these calls dereferences
 * payload, so it must be set first.
 */
package app.device.message;

import java.nio.ByteBuffer;

import messaging.MessageOptions;

/**
 * A device message that is its payload alone, with no header of its own: the link it goes over
 * frames it (FirmwareUploader's packets and their acknowledgements).
 */
public class PayloadMessage<T extends PayloadBody> implements DeviceMessage<PayloadBuffer, T> {

    /**
     * Only stored and returned; no bytes are written or read for it here.
     */
    public PayloadBuffer header;
    public T payload;
    public MessageOptions options = MessageOptions.create();
    /**
     * Holds only what setChecked last stored; parsing never sets it.
     */
    public boolean valid;
    public long timestamp;
    public String tag;

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public MessageOptions getOptions() {
        return options;
    }

    public void setOptions(MessageOptions options) {
        this.options = options;
    }

    @Override
    public byte[] getData() {
        return payload.getBytes();
    }

    @Override
    public boolean isValid() {
        return valid;
    }

    @Override
    public void setChecked(boolean valid) {
        this.valid = valid;
    }

    @Override
    public void clear() {
        payload.clear();
    }

    @Override
    public void reset2() {
        timestamp = System.currentTimeMillis();
    }

    /** Matching parses, so it fills the payload. */
    @Override
    public boolean matchesId(byte[] data) {
        return parseFrom(data);
    }

    @Override
    public void setHeader(PayloadBuffer header) {
        this.header = header;
    }

    @Override
    public boolean isComplete() {
        // Never waits for more bytes: each received chunk is taken whole.
        return true;
    }

    @Override
    public int getLength() {
        // Builds the bytes again each call, e.g. a FirmwarePacket with 3 data bytes gives 2 + 3 =
        // 5.
        return getData().length;
    }

    @Override
    public String getTag() {
        // With no tag set, a FirmwarePacket payload gives "Payload|FirmwarePacket".
        return tag != null ? tag : "Payload|" + payload.getClass().getSimpleName();
    }

    /** Milliseconds since reset2(). */
    @Override
    public long getTimestamp() {
        // Before any reset2 the stamp is 0, so this returns the whole current epoch time.
        return System.currentTimeMillis() - timestamp;
    }

    @Override
    public void setBody(T body) {
        this.payload = body;
    }

    @Override
    public T getBody() {
        return payload;
    }

    @Override
    public PayloadBuffer getHeader() {
        return header;
    }

    /** Takes the buffer's remaining bytes as the payload. */
    @Override
    public boolean parseFrom(ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        // Reading moves the buffer's position to its limit, so the buffer is consumed.
        buffer.get(data);
        return parseFrom(data);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        return payload.parseFrom(data);
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
