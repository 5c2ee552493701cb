/*
 * Variant of FramedMessage over a UsbPacket header. When serialized, it stores a CRC of the body
 * in the header and appends no trailing checksum. Mode and active state live in header fields.
 */
package app.message;

import app.protocol2.FlagHolder;
import app.protocol2.UsbPacket;
import util.ArrayUtils;
import util.ByteUtils;
import util.PacketUtil;

public class CrcFramedMessage<B extends FlagHolder>
        extends FramedMessage<UsbPacket,B> {

    @Override
    public byte[] computeChecksum(byte[] headerBytes, byte[] bodyBytes) {
        int crc = PacketUtil.crc(bodyBytes);
        return ByteUtils.toBytes(crc, 2, getBody().isValid());
    }

    public CrcFramedMessage(B body) {
        super(new UsbPacket(), body);
    }

    /**
     * getMode reads the header's length5 field, while setMode writes length2.
     */
    public int getMode() {
        return getHeader().getLength5();
    }

    public boolean isActive() {
        return getHeader().isPacketFlag();
    }

    public void setActive(boolean active) {
        getHeader().setPacketFlag(active);
    }

    @Override
    public boolean parseFrom(byte[] ciphertext) {
        return super.parseFrom(ciphertext);
    }

    @Override
    public byte[] toBytes() {
        // The body is encoded first because both the header CRC and the header length depend on
        // its bytes. Unlike the base class, this length excludes checksum bytes, so a 10-byte body
        // stores 10.
        byte[] bodyBytes = getBody().toBytes();

        int crc = PacketUtil.crc(bodyBytes);
        getHeader().setChecksum(crc);
        getHeader().setLength(bodyBytes.length);

        byte[] headerBytes = getHeader().encode();
        return ArrayUtils.concat(headerBytes, bodyBytes);
    }

    public void setMode(int mode) {
        getHeader().setLength2(mode);
    }
}
