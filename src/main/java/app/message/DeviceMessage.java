package app.message;

import packet.FlagBase;
import ccs.CcsHeader;
import util.ArrayUtils;
import util.ByteUtils;
import util.PacketUtil;

/**
 * Base for CCS messages that share one header type and a two-byte CRC checksum.
 */
public class DeviceMessage<B extends FlagBase> extends EncryptedMessage<CcsHeader,B> {

    public DeviceMessage(B body) {
        super(new CcsHeader(), body);
        // Every CCS message starts with header status 25.
        getHeader().setStatus(25);
    }

    // The checksum covers the header without its first four bytes, followed by the body.
    @Override
    public byte[] computeChecksum(byte[] headerBytes, byte[] bodyBytes) {
        byte[] payload = ArrayUtils.subArray(headerBytes,4,headerBytes.length-4);
        payload = ArrayUtils.concat(payload, bodyBytes);
        int crc = PacketUtil.crc(payload);
        // Two-byte result. The body's valid flag is passed through to the byte conversion.
        return ByteUtils.toBytes(crc, 2, getBody().isValid());
    }
}
