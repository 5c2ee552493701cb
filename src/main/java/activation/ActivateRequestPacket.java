/*
 * A little-endian record header fixed at status 24 that parses only when status is 24.
 */
package activation;

import packet.RecordHeader;

public class ActivateRequestPacket extends RecordHeader {

    public ActivateRequestPacket() {
        setStatus(24);
        this.setBigEndian(false);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        return super.parseFrom(data) && getStatus()==24;
    }
}
