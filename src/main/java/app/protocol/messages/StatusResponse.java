/*
 * Decode-only message: toBytes returns an empty array. parseFrom accepts command 4, reads the
 * status from byte 1 and the channel from byte 2, and hands the slice from offset 3 to a new
 * CharacteristicValue.
 */
package app.protocol.messages;

import com.dorratec.protocol.message.bl.ccs.CCSStatus;

import app.device.message.CharacteristicValue;

import protocol.BaseMessage;

import codec.ByteUtils;

public class StatusResponse extends BaseMessage {
    public int channel;
    public CharacteristicValue payload;

    public StatusResponse() {
    }

    @Override
    public byte[] toBytes() {
        return new byte[0];
    }

    @Override
    public void clear() {
        status = null;
        channel = 0;
        // Only parseFrom or setPayload assigns a payload, so it may still be null here.
        if (payload != null) {
            payload.clear();
        }
    }

    public CCSStatus status;

    public CCSStatus getStatus() {
        return status;
    }

    public void setStatus(CCSStatus status) {
        this.status = status;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public CharacteristicValue getPayload() {
        return payload;
    }

    public void setPayload(CharacteristicValue payload) {
        this.payload = payload;
    }

    @Override
    public boolean parseFrom(byte[] raw) {
        if (raw[0] != 4) {
            return false;
        }
        status = CCSStatus.toStatus(raw[1]);
        // The byte is sign-extended, so a channel byte of 0xC8 becomes -56.
        channel = raw[2];
        payload = new CharacteristicValue();
        // The result is the payload's own parse result; status and channel are already set even
        // when it returns false.
        return payload.parseFrom(ByteUtils.subBytes(raw, 3, raw.length - 3));
    }

    public StatusResponse(int i) {
    }
}
