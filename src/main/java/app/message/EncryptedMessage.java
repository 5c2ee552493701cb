/*
 * Base class for the encrypted messages. Its constructor sets each header to non-big-endian byte
 * order with flags 6 and clears the body's valid flag. The checksum below is inherited unless a
 * subclass overrides it, as PlainMessage does.
 */
package app.message;

import packet.FlagBase;
import packet.RecordHeader;
import util.ArrayUtils;
import util.ByteUtils;
import util.PacketUtil;

public abstract class EncryptedMessage<H extends RecordHeader, B extends FlagBase>
        extends FramedMessage<RecordHeader, B> {
    public EncryptedMessage(H header, B body) {
        super(header, body);

        getHeader().setBigEndian(false);
        getHeader().setFlags(6);
        getBody().setValid(false);
    }

    // The checksum covers the header without its first four bytes, followed by the payload.
    @Override
    public byte[] computeChecksum(byte[] header, byte[] payload) {
        byte[] data = ArrayUtils.subArray(header, 4, header.length - 4);
        int checksum = PacketUtil.checksum(ArrayUtils.concat(data, payload));
        return ByteUtils.toBytes(checksum, 2, getBody().isValid());
    }
}
