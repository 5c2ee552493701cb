/*
 * Framed message that holds two ints, the first in the IntHeader and the second in the IntBody,
 * with a checksum computed over the header and payload.
 */
package app.message;

import intparam.IntBody;
import intparam.IntHeader;
import util.ArrayUtils;
import util.ByteUtils;
import util.PacketUtil;

public class CipherIntMessage extends FramedMessage<IntHeader, IntBody> {

    public int getFirst() {
        return getHeader().getValue();
    }

    public int getSecond() {
        return getBody().getValue();
    }

    public void setFirst(int value) {
        getHeader().setValue(value);
    }

    public void setSecond(int value) {
        getBody().setValue(value);
    }

    @Override
    public byte[] computeChecksum(byte[] header, byte[] payload) {
        // Unlike EncryptedMessage, no header bytes are skipped: every header byte is followed by
        // the payload, and the sum is then packed into two bytes.
        int checksum = PacketUtil.checksum(ArrayUtils.concat(header, payload));
        return ByteUtils.toBytes(checksum, 2, getBody().isValid());
    }

    public CipherIntMessage() {
        super(new IntHeader(), new IntBody());
    }
}
