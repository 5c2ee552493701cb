/*
 * Base for CCS messages: an AckResponse header with its length set to 25, and a checksum that is a
 * CRC over the header bytes after the first four plus the body, encoded to two bytes together with
 * the body's id.
 */
package app.device.message;

import app.protocol.messages.AckResponse;

import bytes.ByteCodec;
import bytes.ByteUtils;
import bytes.Checksum;

import ccs.CcsBody;

public abstract class CcsMessage<B extends CcsBody> extends BaseMessage2<AckResponse, B> {
    public CcsMessage(B body) {
        super(new AckResponse(0), body);
        getHeader().setLength(25);
    }

    @Override
    public byte[] computeChecksum(byte[] headerData, byte[] bodyData) {
        int checksum = Checksum.crc(ByteUtils.join(
                ByteUtils.slice(headerData, 4, headerData.length - 4),
                bodyData));
        return ByteCodec.encode(checksum, 2, getBody().id);
    }

}
