/*
 * Base for USB messages with a UsbHeader whose type doubles as the message id. getData stores the
 * body's CRC and length in the header, then returns the header followed by the body with no
 * trailing checksum.
 */
package app.device.message;

import bytes.ByteCodec;
import bytes.ByteUtils;
import bytes.Checksum;

import usb.UsbBody;
import usb.UsbHeader;

/**
 * @Description: usb发送和接收的通用消息
 */
public abstract class UsbMessage<B extends UsbBody> extends BaseMessage<UsbHeader, B> implements IdHolder<Short> {

    public UsbMessage(B body) {
        super(new UsbHeader(0), body);
    }

    @Override
    public byte[] getData() {
        byte[] data = getBody().getBytes();
        // Checksum and count are written before header.getData so that the serialised header
        // carries them.
        int checksum = Checksum.crc(data);
        getHeader().setChecksum(checksum);
        getHeader().setCount(data.length);
        return ByteUtils.join(getHeader().getData(), data);
    }

    @Override
    public void setTag(String tag) {

    }

    @Deprecated
    public int getIdValue() {
        return getHeader().getType();
    }

    @Override
    public Short getId() {
        return (short) getHeader().getType();
    }

    public boolean isEnabled() {
        return getHeader().isEnabledFlag();
    }

    public void setEnabled(boolean enabled) {
        getHeader().setEnabledFlag(enabled);
    }

    @Deprecated
    public void setId(int id) {
        getHeader().setType(id);
    }

    @Override
    public void setId(Short id) {
        getHeader().setType(id.shortValue());
    }

    @Override
    public boolean matchesId(byte[] data) {
        // A fresh header is parsed so that matching leaves this message's own state untouched,
        // unlike the base matchesId.
        UsbHeader header = new UsbHeader(0);
        if (header.parseFrom(data)) {
            if (header.type == getHeader().getType()) {
                // 已经收到BODY了
                int headerLen = header.headerLength;
                int bodyLen = header.bodyLength;
                // For example, a 10-byte header with a 20-byte body needs at least 30 bytes in the
                // array.
                if (data.length >= headerLen + bodyLen) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data);
    }

    @Override
    public byte[] computeChecksum(byte[] headerData, byte[] bodyData) {
        // CRC over the body alone, encoded to two bytes together with the body's data length.
        return ByteCodec.encode(
                Checksum.crc(bodyData), 2,
                getBody().getDataLength());
    }

}
