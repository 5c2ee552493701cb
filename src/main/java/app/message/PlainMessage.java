/*
 * Encrypted-framed message with an RdisTypedPacket header and an RdisPacket body, exposing the
 * body's RdisParams.
 */
package app.message;

import rdis.RdisPacket;
import rdis.RdisParams;
import rdis.RdisTypedPacket;

public class PlainMessage extends EncryptedMessage<RdisTypedPacket, RdisPacket> {

    public RdisParams getInfo() {
        return getBody().getParams();
    }

    @Override
    public byte[] computeChecksum(byte[] header, byte[] payload) {
        return new byte[0];
    }

    public PlainMessage() {
        super(new RdisTypedPacket(), new RdisPacket());
    }
}
