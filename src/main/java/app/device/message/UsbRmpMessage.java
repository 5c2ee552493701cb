/*
 * USB media message carrying RMP data. The constructor sets an unencrypted MEDIA data type, a
 * 4-byte length type, a total length of 10, no ack, and a cleared enabled flag. Every getter and
 * setter forwards to the RmpBody, covering sequence, media type, sizes, duration, payload and
 * encoding settings such as bitrate, fps and quality.
 */
package app.device.message;

import com.dorratec.protocol.message.usb.DataType;
import com.dorratec.protocol.message.usb.LenType;
import com.dorratec.protocol.message.usb.media.MediaType;

import usbmedia.RmpBody;

/**
 * @Description: USB RMP 媒体消息
 */
public class UsbRmpMessage extends UsbMessage<RmpBody> {

    public UsbRmpMessage() {
        super(new RmpBody());
        getHeader().setEncrypted(false);
        getHeader().setDataType(DataType.MEDIA);
        // Media messages use the 4-byte length type and total length 10, whereas the USB command
        // messages set the 2-byte type and total length 8.
        getHeader().setLenType(LenType.BIT_4);
        getHeader().setTotalLength(10);
        getBody().setNeedAck(false);
        setEnabled(false);
    }

    public int getSequence() {
        return getBody().getSequence();
    }

    public MediaType getMediaType() {
        return getBody().getMediaType();
    }

    public int getTotalSize() {
        return getBody().getTotalSize();
    }

    public int getCount() {
        return getBody().getCount();
    }


    public int getDuration() {
        return getBody().getDuration();
    }

    /**
     * isEnabled2 reads a body flag and is separate from the header flag that isEnabled reports.
     */
    public boolean isEnabled2() {
        return getBody().isEnabled2();
    }

    public byte[] getPayload() {
        return getBody().getPayload();
    }

    public int getLength2() {
        return getBody().getLength2();
    }


    public void setPayload(byte[] data) {
        getBody().setPayload(data);
    }

    public void setLength(int length) {
        getBody().setLength(length);
    }

    public void setOffset(int offset) {
        getBody().setOffset(offset);
    }

    public void setMediaType(MediaType mediaType) {
        getBody().setMediaType(mediaType);
    }

    public void setBitrate(int bitrate) {
        getBody().setBitrate(bitrate);
    }

    public void setFps(int fps) {
        getBody().setFps(fps);
    }

    public void setQuality(int quality) {
        getBody().setQuality(quality);
    }

    public void setEnabled2(boolean enabled2) {
        getBody().setEnabled2(enabled2);
    }

    @Override
    public String getTag() {
        return "USB|RMP";
    }

    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data);
    }
}
