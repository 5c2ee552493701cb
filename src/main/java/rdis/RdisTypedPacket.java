/*
 * Accepts a record only when RecordHeader parsing succeeds and getStatus() then returns 21.
 */
package rdis;

import packet.RecordHeader;

public class RdisTypedPacket extends RecordHeader {
    @Override
    public boolean parseFrom(byte[] bytes) {
        return super.parseFrom(bytes) && getStatus() == 21;
    }
}
