/*
 * Carries a media chunk with CrcFramedMessage framing. Besides the payload bytes, it holds a
 * packet id, count, media type, timestamp, offset, length and encryption flag. These values are
 * stored in body fields with different names, and each getter reads the same field its setter
 * writes.
 */
package app.message;

import app.message3.SettingsMessage;
import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.media.MediaType;

public class MediaMessage extends CrcFramedMessage<SettingsMessage> {

    public MediaMessage() {
        super(new SettingsMessage());
        // Fixes little-endian order, the MEDIA data type, the BIT_4 length type and flags 10. It
        // also clears both the body's valid flag and, through setActive, the header's packet flag.
        getHeader().setBigEndian(false);
        getHeader().setDataType(DataType.MEDIA);
        getHeader().setLenType(LenType.BIT_4);
        getHeader().setFlags(10);
        getBody().setValid(false);
        setActive(false);
    }

    /**
     * The packet id is kept in the body's pan speed field, and the count in its time field.
     */
    public void setPacketId(int id) {
        getBody().setPanSpeed(id);
    }

    public void setPacketCount(int count) {
        getBody().setTime(count);
    }

    public void setMediaType(MediaType mediaType) {
        getBody().setMediaType(mediaType);
    }

    /**
     * The timestamp goes to the pitch angle field, and the offset to the tilt speed field.
     */
    public void setTimestamp(int timestamp) {
        getBody().setPitchAngle(timestamp);
    }

    public void setOffset(int offset) {
        getBody().setTiltSpeed(offset);
    }

    /**
     * Sets the body's yaw angle field, which getLength2 reads back. It does not change the frame
     * length that getLength reports.
     */
    public void setLength(int length) {
        getBody().setYawAngle(length);
    }

    public void setEncrypted(boolean encrypted) {
        getBody().setExtended(encrypted);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data);
    }

    public byte[] getPayload() {
        return getBody().getPayload();
    }

    public int getPacketId() {
        return getBody().getPanSpeed();
    }

    public int getPacketCount() {
        return getBody().getTime();
    }

    public MediaType getMediaType() {
        return getBody().getMediaType();
    }

    public int getTimestamp() {
        return getBody().getPitchAngle();
    }

    public int getOffset() {
        return getBody().getTiltSpeed();
    }

    public int getLength2() {
        return getBody().getYawAngle();
    }

    public boolean isEncrypted() {
        return getBody().isExtended();
    }

    public void setPayload(byte[] bytes) {
        getBody().setPayload(bytes);
    }
}
